/*
 * Collects a phone number and password, checks that neither is blank, then posts both with OkGo
 * and reads the JSON answer as a LoginDataBean through JsonCallback. BaseActivity fixes the call
 * order: initview finds the five views, initListener wires the three taps and initData is empty.
 * On success the token goes to Constants.Token, where App's interceptor picks it up for later
 * requests. It is also kept through SpUtil under App.TOKEN_KEY, the key App.onCreate reads it back
 * from on the next start.
 */
package com.ralmetec.js0201.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.App;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.LoginDataBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.SpUtil;
import com.ralmetec.js0201.http.JsonCallback;

/**
 * Log-in screen: phone and password. On success the token is set and kept, MainActivity opens and
 * this screen closes; on failure the server's ErrorMsg is shown. Links open registration and the
 * forgotten-password screen.
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPassword;
    private TextView tvLogin;
    private TextView tvRegister;
    private TextView tvForget;

    @Override
    protected int setthislayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initview() {
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        tvLogin = findViewById(R.id.tv_login);
        tvRegister = findViewById(R.id.tv_register);
        tvForget = findViewById(R.id.tv_forget);
    }

    @Override
    protected void initListener() {
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows its hint and sends nothing.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhone.getHint().toString());
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    EasyToast.showShort(context, etPassword.getHint().toString());
                } else {
                    login();
                }
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RegisterActivity.class));
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForGetPasswordActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void login() {
        // The call is tagged with this activity so BaseActivity.onDestroy can cancel it through
        // OkGo.cancelTag. The fields are trimmed again here, so the values sent match the ones
        // checked.
        OkGo.<LoginDataBean>post("https://www.mall.example/QT/DefaultF/Login")
                .tag(this)
                .headers("AppRq", "1")
                .params("UserName", etPhone.getText().toString().trim())
                .params("Password", etPassword.getText().toString().trim())
                .execute(new JsonCallback<LoginDataBean>() {
                    @Override
                    public void onSuccess(Response<LoginDataBean> response) {
                        super.onSuccess(response);
                        // IsSuccess comes from the BaseBean envelope. Data is read only when it is
                        // true; otherwise the server's text is shown and the user stays on this
                        // screen.
                        if (response.body().isIsSuccess()) {
                            // The token is set before MainActivity starts, so the first requests
                            // of the next screen already carry the Token header.
                            Constants.Token = response.body().getData().getToken();
                            SpUtil.put(context, App.TOKEN_KEY, Constants.Token);
                            startActivity(new Intent(context, MainActivity.class));
                            // Once this screen is closed, Back from MainActivity does not return
                            // to the login form.
                            finish();
                        } else {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                        }
                    }
                });
    }
}
