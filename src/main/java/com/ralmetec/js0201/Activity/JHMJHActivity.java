/*
 * Activation-code screen. Submit rejects an empty code by showing the field's hint as a toast;
 * otherwise it posts the trimmed code and shows the server's reply message. Nothing is loaded when
 * the screen opens.
 */
package com.ralmetec.js0201.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.EditMemberLoginPwdBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.http.JsonCallback;

public class JHMJHActivity extends BaseActivity {
    private FrameLayout rlBack;
    private EditText etJhm;
    private TextView tvSubmit;

    @Override
    protected int setthislayout() {
        return R.layout.activity_jhmjh;
    }

    @Override
    protected void initview() {
        rlBack = (FrameLayout) findViewById(R.id.rl_back);

        etJhm = (EditText) findViewById(R.id.et_jhm);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);

    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a whitespace-only code counts as empty; the hint text
                // doubles as the prompt.
                if (TextUtils.isEmpty(etJhm.getText().toString().trim())) {
                    EasyToast.showShort(context, etJhm.getHint().toString().trim());
                } else {
                    UsedJHCode();
                }
            }
        });
    }

    /**
     * The screen needs no server data before the user types a code.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    //使用激活码
    private void UsedJHCode() {
        // The code is read from the field again when the request is sent. The reply's message is
        // shown whatever the outcome, and the field is not cleared.
        OkGo.<EditMemberLoginPwdBean>
                post("https://www.app-server.example/QT/MemberF/UsedJHCode").tag(this)
                .headers("AppRq", "1")
                .params("JHCode", etJhm.getText().toString().trim())
                .execute(new JsonCallback<EditMemberLoginPwdBean>() {
                    @Override
                    public void onSuccess(Response<EditMemberLoginPwdBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context, response.body().getErrorMsg());

                    }
                });
    }
}
