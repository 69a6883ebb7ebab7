/*
 * Resets a forgotten password in three network steps that must run in order. initview binds the
 * views and at once fetches an image code: handlerImageCode shows the image in tvGetCode and keeps
 * the token from that response in encode. Tapping getPhoneCode checks the phone and image-code
 * fields, then getSmsVerifyCode sends both together with encode, and on success starts a 60-second
 * countdown on that view. btRegister checks every field and both password pairs, then
 * resetPassword submits them and closes the screen on success. onDestroy cancels any running
 * countdown.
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
import com.lzy.okgo.request.PostRequest;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.ImageCodeDataBean;
import com.ralmetec.js0201.Bean.WjPhoneCodeDataBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.CountDownTimerUtils;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.http.JsonCallback;

/**
 * @desc：找回密码
 */

public class ForGetPasswordActivity extends BaseActivity {


    private ImageView loginImg;
    /**
     * Only checked for non-empty; resetPassword sends etPhone, not this field, as UserName.
     */
    private EditText etZh;
    private EditText etPhone;
    private EditText etTuCode;
    /**
     * Shows the image code and doubles as its refresh button.
     */
    private ImageView tvGetCode;
    private EditText etPhoneYzm;
    /**
     * Passed to CountDownTimerUtils, which drives this view during the countdown.
     */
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


    @Override
    protected void initview() {
        loginImg = (ImageView) findViewById(R.id.login_img);
        etZh = (EditText) findViewById(R.id.et_zh);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etTuCode = (EditText) findViewById(R.id.et_tu_code);
        tvGetCode = (ImageView) findViewById(R.id.tv_get_code);
        etPhoneYzm = (EditText) findViewById(R.id.et_phone_yzm);
        getPhoneCode = (TextView) findViewById(R.id.get_phone_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        etOkPassword = (EditText) findViewById(R.id.et_ok_password);
        tvNoticeMsg = (TextView) findViewById(R.id.tv_notice_msg);
        etJypassword = (EditText) findViewById(R.id.et_jypassword);
        etOkJypassword = (EditText) findViewById(R.id.et_ok_jypassword);
        tvJyNoticeMsg = (TextView) findViewById(R.id.tv_jy_notice_msg);
        btRegister = (Button) findViewById(R.id.bt_register);
        llRegister = (LinearLayout) findViewById(R.id.ll_register);
        tvLogin = (TextView) findViewById(R.id.tv_login);


        // Runs last so that tvGetCode is already assigned when the response callback loads the
        // image into it.
        handlerImageCode();
    }

    @Override
    protected void initListener() {
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap fetches a new image, and encode is replaced by the new response's
                // token, so the typed image code must match the latest image shown.
                handlerImageCode();
            }
        });
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Phone is checked before the image code, so with both empty only the phone
                // field's hint is shown.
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
        btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run top to bottom and stop at the first failure, toasting that field's
                // own hint as the message; for example, an empty etPhoneYzm with every earlier
                // field filled shows only etPhoneYzm's hint.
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
                // Both sides are trimmed before comparison, so entries that differ only in leading
                // or trailing spaces count as matching. This is consistent with the trimmed values
                // sent in resetPassword.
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
                // The second pair is compared the same trimmed way and gives the same message, so
                // the toast does not say which pair differs.
                if (!etJypassword.getText().toString().trim().equals(etOkJypassword.getText().toString().trim())) {
                    EasyToast.showShort(context, "两次密码不一致");
                    return;
                }
                // Only the presence of an SMS code is checked here, not whether getSmsVerifyCode
                // has run.
                resetPassword();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the previous screen through the normal back handling.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts with the AppRQ header and tags the request with this activity; only success is handled
     * here, and failures fall to JsonCallback's own handling.
     */
    public void handlerImageCode() {
        OkGo.<ImageCodeDataBean>post("https://www.shop-api.example/QT/common/GetValidateCode")
                .headers("AppRQ", "1")
                .tag(this)
                .execute(new JsonCallback<ImageCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<ImageCodeDataBean> response) {
                        super.onSuccess(response);
                        Glide.with(context).load(response.body().getData().getImageUrl()).into(tvGetCode);
                        // Keeps the token that goes with the image just shown; getSmsVerifyCode
                        // sends it next to the code the user reads from that image.
                        encode = response.body().getData().getEnCode();
                    }
                });
    }

    /**
     * Null until the first image-code response succeeds.
     */
    private String encode;

    /**
     * Tel and VerifyCode are sent as typed, without the trim that the click handler's checks and
     * resetPassword apply.
     */
    public void getSmsVerifyCode() {
        OkGo.<WjPhoneCodeDataBean>post("https://www.shop-api.example/QT/DefaultF/ForgetPasswordCode")
                .headers("AppRq", "1")
                .params("Tel", etPhone.getText().toString(), new boolean[0])
                .params("VerifyCode", etTuCode.getText().toString(), new boolean[0])
                .params("EnCode", encode, new boolean[0])
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()){
                            // 60000L total with a 1000L interval gives 60 one-second ticks; the
                            // timer is kept in the field so onDestroy can cancel it.
                            mCountDownTimerUtils = new CountDownTimerUtils(getPhoneCode, 60000L, 1000L);
                            mCountDownTimerUtils.start();
                            EasyToast.showShort(ForGetPasswordActivity.this,"获取成功");
                        } else {
                            // A failed request shows the server's ErrorMsg text rather than a
                            // fixed message.
                            EasyToast.showShort(context,response.body().getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Response<WjPhoneCodeDataBean> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Null until the first successful SMS-code request, which is why onDestroy checks it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Each confirm parameter is filled from the first entry of its pair, which is the same value
     * because the click handler has already required equality; for example, NewPassword and
     * ConNewPassword both carry the trimmed etPassword text.
     */
    private void resetPassword(){
        OkGo.<WjPhoneCodeDataBean>post("https://www.shop-api.example/QT/DefaultF/ForgetPasswordForTel")
                .headers("AppRq", "1")
                .params("UserName", etPhone.getText().toString().trim(), new boolean[0])
                .params("IdentifyingCode", etPhoneYzm.getText().toString().trim(), new boolean[0])
                .params("NewPassword", etPassword.getText().toString().trim(), new boolean[0])
                .params("ConNewPassword", etPassword.getText().toString().trim(), new boolean[0])
                .params("SecNewPassword", etJypassword.getText().toString().trim(), new boolean[0])
                .params("ConSecNewPassword", etJypassword.getText().toString().trim(), new boolean[0])
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()){
                            EasyToast.showShort(context,"找回密码成功");
                            // Closing only on success leaves the form filled in after a server
                            // error, so the user can correct it and resubmit.
                            finish();
                        }else {
                            EasyToast.showShort(context,response.body().getErrorMsg());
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
