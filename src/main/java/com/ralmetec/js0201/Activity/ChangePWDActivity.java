/*
 * Lets the user change one of two passwords from a single screen with two switchable tabs.
 * initview looks up the views. initListener wires the tab headers to swap which form panel is
 * visible and to restyle both headers. Each form's submit button validates its three fields
 * locally before posting them. Each post sends the old, new and confirmed values as form
 * parameters and shows the message from the parsed response in a toast; no state is kept beyond
 * the views, and the requests read the edit texts at send time.
 */
package com.ralmetec.js0201.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.EditMemberLoginPwdBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.http.JsonCallback;

public class ChangePWDActivity extends BaseActivity {
    private FrameLayout rlBack;
    private TextView tvDlmm;
    private TextView tvZfmm;
    private LinearLayout llDlmm;
    /**
     * Inputs of the first form. The request sends them as OldPassword, NewPassword and
     * ConNewPassword, in that order.
     */
    private EditText etJmm;
    private EditText etXmm;
    private EditText etQrxmm;

    private TextView tvSubmit;
    private LinearLayout llZfmm;
    /**
     * Inputs of the second form, sent under the same three parameter names to the second-password
     * endpoint.
     */
    private EditText etZfjmm;
    private EditText etZfxmm;
    private EditText etZfqrxmm;

    private TextView tvSubmitZf;

    @Override
    protected int setthislayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initview() {
        // The casts assume the layout declares each id with these widget types; a mismatch throws
        // ClassCastException here.
        rlBack = (FrameLayout) findViewById(R.id.rl_back);
        tvDlmm = (TextView) findViewById(R.id.tv_dlmm);
        tvZfmm = (TextView) findViewById(R.id.tv_zfmm);
        llDlmm = (LinearLayout) findViewById(R.id.ll_dlmm);
        etJmm = (EditText) findViewById(R.id.et_jmm);
        etXmm = (EditText) findViewById(R.id.et_xmm);
        etQrxmm = (EditText) findViewById(R.id.et_qrxmm);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        llZfmm = (LinearLayout) findViewById(R.id.ll_zfmm);
        etZfjmm = (EditText) findViewById(R.id.et_zfjmm);
        etZfxmm = (EditText) findViewById(R.id.et_zfxmm);
        etZfqrxmm = (EditText) findViewById(R.id.et_zfqrxmm);
        tvSubmitZf = (TextView) findViewById(R.id.tv_submit_zf);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shows the first form, hides the second, and gives this header the highlighted colours
        // and the other header the muted ones. The next handler mirrors this exactly, so the two
        // must be changed together.
        tvDlmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDlmm.setVisibility(View.VISIBLE);
                llZfmm.setVisibility(View.GONE);
                tvDlmm.setTextColor(context.getResources().getColor(R.color.white));
                tvDlmm.setBackgroundColor(context.getResources().getColor(R.color.btn_red));
                tvZfmm.setTextColor(context.getResources().getColor(R.color.text999));
                tvZfmm.setBackgroundColor(context.getResources().getColor(R.color.color_F5F5F9));
            }
        });
        tvZfmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llZfmm.setVisibility(View.VISIBLE);
                llDlmm.setVisibility(View.GONE);
                tvZfmm.setTextColor(context.getResources().getColor(R.color.white));
                tvZfmm.setBackgroundColor(context.getResources().getColor(R.color.btn_red));
                tvDlmm.setTextColor(context.getResources().getColor(R.color.text999));
                tvDlmm.setBackgroundColor(context.getResources().getColor(R.color.color_F5F5F9));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: old, new, confirm, then match. The first failure shows that
                // field's hint as the toast text and stops, so the hint doubles as the error
                // message, and each field needs a hint set in the layout.
                if (TextUtils.isEmpty(etJmm.getText().toString().trim())){
                    EasyToast.showShort(context,etJmm.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etXmm.getText().toString().trim())){
                    EasyToast.showShort(context,etXmm.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etQrxmm.getText().toString().trim())){
                    EasyToast.showShort(context,etQrxmm.getHint().toString().trim());
                    return;
                }

                // Both sides are trimmed before comparing, so "abc " and "abc" count as equal. The
                // trimmed values are also what gets sent, which keeps the check and the request
                // consistent.
                if (!etXmm.getText().toString().trim().equals(etQrxmm.getText().toString().trim())){
                    EasyToast.showShort(context,"两次输入新密码不一致");
                    return;
                }

                // Reached only after all four checks pass.
                EditMemberLoginPwd();
            }
        });
        tvSubmitZf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same four checks as the first form, applied to the second form's fields.
                if (TextUtils.isEmpty(etZfjmm.getText().toString().trim())){
                    EasyToast.showShort(context,etZfjmm.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etZfxmm.getText().toString().trim())){
                    EasyToast.showShort(context,etZfxmm.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etZfqrxmm.getText().toString().trim())){
                    EasyToast.showShort(context,etZfqrxmm.getHint().toString().trim());
                    return;
                }

                if (!etZfxmm.getText().toString().trim().equals(etZfqrxmm.getText().toString().trim())){
                    EasyToast.showShort(context,"两次输入新密码不一致");
                    return;
                }

                EditMemberSecondPwd();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void EditMemberLoginPwd() {
        // Values are read again from the fields when the request is built, trimmed the same way as
        // in validation. The request is tagged with this activity so OkGo can cancel it by that
        // tag.
        OkGo.<EditMemberLoginPwdBean>post("https://api.example/QT/MemberF/EditMemberLoginPwd")
                .tag(this)
                .headers("AppRq", "1")
                .params("OldPassword",etJmm.getText().toString().trim() )
                .params("NewPassword",etXmm.getText().toString().trim() )
                .params("ConNewPassword",etQrxmm.getText().toString().trim() )
                .execute(new JsonCallback<EditMemberLoginPwdBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<EditMemberLoginPwdBean> response) {
                        super.onSuccess(response);
                        // Shows getErrorMsg from the parsed body as the only feedback; the fields
                        // stay filled and the screen stays open.
                        EasyToast.showShort(context,response.body().getErrorMsg());
                    }
                })
        ;
    }

    private void EditMemberSecondPwd() {
        // The same request as the login-password call, posted to the second-password endpoint and
        // parsed into the same bean type.
        OkGo.<EditMemberLoginPwdBean>post("https://api.example/QT/MemberF/EditMemberSecondPwd")
                .tag(this)
                .headers("AppRq", "1")
                .params("OldPassword",etZfjmm.getText().toString().trim() )
                .params("NewPassword",etZfxmm.getText().toString().trim() )
                .params("ConNewPassword",etZfqrxmm.getText().toString().trim() )
                .execute(new JsonCallback<EditMemberLoginPwdBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<EditMemberLoginPwdBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context,response.body().getErrorMsg());
                    }
                })
        ;
    }
}
