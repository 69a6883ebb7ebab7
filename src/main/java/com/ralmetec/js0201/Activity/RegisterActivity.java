/*
 * Runs the registration form: it fetches an image captcha, requests an SMS code that needs that
 * captcha, and then submits the account. handlerImageCode stores the captcha's EnCode in `encode`,
 * and getSmsVerifyCode sends it back with the typed captcha text. The click handlers check that
 * the fields are filled in, in a fixed order, before calling the network methods.
 */
package com.ralmetec.js0201.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.ImageCodeDataBean;
import com.ralmetec.js0201.Bean.WjPhoneCodeDataBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.CountDownTimerUtils;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.http.JsonCallback;

public class RegisterActivity extends BaseActivity {

    private ImageView loginImg;
    private EditText etZh;
    private EditText etPhone;
    private EditText etTuCode;
    private ImageView tvGetCode;
    private EditText etPhoneYzm;
    private TextView getPhoneCode;
    private EditText etPassword;
    private EditText etOkPassword;
    private TextView tvNoticeMsg;
    private EditText etJypassword;
    private EditText etOkJypassword;
    private TextView tvJyNoticeMsg;
    private Button btRegister;
    private LinearLayout llRegister;
    private TextView tvLogin;
    //短信验证码倒计时
    private CountDownTimerUtils mCountDownTimerUtils;
    //图片验证码的EnCode，获取短信验证码时用
    private String encode;

    @Override
    protected int setthislayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initview() {
        loginImg = findViewById(R.id.login_img);
        etZh = findViewById(R.id.et_zh);
        etPhone = findViewById(R.id.et_phone);
        etTuCode = findViewById(R.id.et_tu_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPhoneYzm = findViewById(R.id.et_phone_yzm);
        getPhoneCode = findViewById(R.id.get_phone_code);
        etPassword = findViewById(R.id.et_password);
        etOkPassword = findViewById(R.id.et_ok_password);
        tvNoticeMsg = findViewById(R.id.tv_notice_msg);
        etJypassword = findViewById(R.id.et_jypassword);
        etOkJypassword = findViewById(R.id.et_ok_jypassword);
        tvJyNoticeMsg = findViewById(R.id.tv_jy_notice_msg);
        btRegister = findViewById(R.id.bt_register);
        llRegister = findViewById(R.id.ll_register);
        tvLogin = findViewById(R.id.tv_login);
        // The captcha is requested as soon as the views are bound, so `encode` can be filled
        // before the user asks for an SMS code.
        handlerImageCode();
    }

    @Override
    protected void initListener() {
        //切换图片验证码
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerImageCode();
            }
        });

        //短信验证码
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An SMS code is requested only when both the phone number and the captcha text
                // are non-blank after trimming. Otherwise the field's own hint is shown as the
                // toast message.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhone.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etTuCode.getText().toString().trim())) {
                    EasyToast.showShort(context, etTuCode.getHint().toString().trim());
                    return;
                }
                getSmsVerifyCode();
            }
        });

        //注册
        btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom, and only the first blank one is reported
                // through its hint. For example, with the account and phone filled but no captcha,
                // only the captcha hint appears.
                if (TextUtils.isEmpty(etZh.getText().toString().trim())) {
                    EasyToast.showShort(context, etZh.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhone.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etTuCode.getText().toString().trim())) {
                    EasyToast.showShort(context, etTuCode.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etPhoneYzm.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhoneYzm.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    EasyToast.showShort(context, etPassword.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etOkPassword.getText().toString().trim())) {
                    EasyToast.showShort(context, etOkPassword.getHint().toString().trim());
                    return;
                }
                // The login password and its confirmation are compared after trimming, so "abc "
                // and "abc" count as equal here.
                if (!etPassword.getText().toString().trim().equals(etOkPassword.getText().toString().trim())) {
                    EasyToast.showShort(context, "两次密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(etJypassword.getText().toString().trim())) {
                    EasyToast.showShort(context, etJypassword.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etOkJypassword.getText().toString().trim())) {
                    EasyToast.showShort(context, etOkJypassword.getHint().toString().trim());
                    return;
                }
                // Applies the same trimmed equality check to the trade password pair, with the
                // same mismatch message as the login passwords.
                if (!etJypassword.getText().toString().trim().equals(etOkJypassword.getText().toString().trim())) {
                    EasyToast.showShort(context, "两次密码不一致");
                    return;
                }

                register();
            }
        });

        //点击去登陆
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which is where the base class sets the layout. The
        // fields used here are still filled by findViewById in initview.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    //注册图片验证码
    public void handlerImageCode() {
        // Loads the captcha image from the returned URL into tvGetCode with Glide, and overwrites
        // `encode` with the new EnCode. Each tap on the image therefore replaces the token that
        // the next SMS request sends.
        OkGo.<ImageCodeDataBean>post("https://www.mall.example/QT/common/GetValidateCode")
                .headers("AppRQ", "1")
                .tag(this)
                .execute(new JsonCallback<ImageCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<ImageCodeDataBean> response) {
                        super.onSuccess(response);
                        Glide.with(context)
                                .load(response.body().getData().getImageUrl())
                                .into(tvGetCode);
                        encode = response.body().getData().getEnCode();
                    }
                });

    }

    //获取注册短信验证码  /QT/DefaultF/RegisterCode
    public void getSmsVerifyCode() {
        // Sends the phone number and captcha text as typed, without trimming, together with the
        // stored `encode`. If no captcha response has arrived yet, `encode` is still null.
        OkGo.<WjPhoneCodeDataBean>post("https://www.mall.example/QT/DefaultF/RegisterCode")
                .headers("AppRq", "1")
                .params("Tel", etPhone.getText().toString(), new boolean[0])
                .params("VerifyCode", etTuCode.getText().toString(), new boolean[0])
                .params("EnCode", encode, new boolean[0])
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);
                        // A false isIsSuccess shows the server's ErrorMsg. Only a successful
                        // response starts the countdown on the get-code button.
                        if (!response.body().isIsSuccess()) {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                        } else {
                            // Runs for 60000 ms with a tick every 1000 ms, which gives 60
                            // one-second updates on getPhoneCode. Each successful request creates
                            // a new timer.
                            mCountDownTimerUtils = new CountDownTimerUtils(getPhoneCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            EasyToast.showShort(RegisterActivity.this, "获取成功");
                        }
                    }

                    // Adds nothing beyond the JsonCallback error handling.
                    @Override
                    public void onError(Response<WjPhoneCodeDataBean> response) {
                        super.onError(response);
                    }
                });
    }

    //注册最终接口
    private void register() {
        // The values are read without trimming, so any surrounding spaces that the validation
        // ignored are sent to the server.
        String phone = etPhone.getText().toString();
        String verificationCode = etPhoneYzm.getText().toString();
        String newPassword = etPassword.getText().toString();
        String conNewPassword = etOkPassword.getText().toString();

        // The request body contains the phone number, the SMS code and both fields of the login
        // password and of the trade password.
        OkGo.<WjPhoneCodeDataBean>post("https://www.mall.example/QT/DefaultF/RegeditSumbit")
                .headers("AppRq", "1")
                .params("Tel", phone, new boolean[0])
                .params("VerificationCode", verificationCode, new boolean[0])
                .params("NewPassword", newPassword, new boolean[0])
                .params("ConNewPassword", conNewPassword, new boolean[0])
                .params("SecNewPassword", etJypassword.getText().toString(), new boolean[0])
                .params("ConSecNewPassword", etOkJypassword.getText().toString(), new boolean[0])
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);
                        // On success the activity finishes, returning to whatever screen opened
                        // it. On failure the form stays open and shows the server's ErrorMsg.
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(context, "注册成功");
                            finish();
                        } else {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The get-code countdown stops with the screen.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
