/*
 * Withdrawal screen. On data load a GET fetches the coin settings and the balance. The first
 * settings entry is kept in setCoinsBean and used to show the remark and rate, and the first
 * display entry supplies the coin name and balance. Submit checks the typed amount against that
 * entry's min, max, radix and switch flag, then asks for a password in a ChangeNameDialog. Only a
 * non-empty password leads to a POST with the coin id, the amount and that password. initview must
 * run before initListener, because the handlers dereference the views it finds, and the checks and
 * the POST both read setCoinsBean, so they depend on the GET having succeeded first.
 */
package com.ralmetec.js0201.Activity;

import android.app.Dialog;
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
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.EditMemberLoginPwdBean;
import com.ralmetec.js0201.Bean.SubmitWithdrawBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.View.ChangeNameDialog;
import com.ralmetec.js0201.http.JsonCallback;

public class JFTXActivity extends BaseActivity {
    private FrameLayout rlBack;
    private LinearLayout llDlmm;
    private TextView etZhye;
    private TextView etBz;
    private EditText etTxje;
    private TextView etDzje;
    private TextView tvRemark;
    private TextView tvSubmit;
    /**
     * Password from the confirm dialog, held here so PostSubmitWithdraw can send it as SecondPwd
     * after the dialog has been dismissed.
     */
    private String pwd;
    /**
     * First settings entry from the GET response. It stays null until a successful response with a
     * non-empty settings list arrives, and the submit checks and the POST both read it.
     */
    private SubmitWithdrawBean.DataBean.SetCoinsBean setCoinsBean;

    @Override
    protected int setthislayout() {
        return R.layout.activity_jftx;
    }

    @Override
    protected void initview() {
        rlBack = (FrameLayout) findViewById(R.id.rl_back);
        llDlmm = (LinearLayout) findViewById(R.id.ll_dlmm);
        etZhye = (TextView) findViewById(R.id.et_zhye);
        etBz = (TextView) findViewById(R.id.et_bz);
        etTxje = (EditText) findViewById(R.id.et_txje);
        etDzje = (TextView) findViewById(R.id.et_dzje);
        tvRemark = (TextView) findViewById(R.id.tv_Remark);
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
                EditMemberLoginPwd();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提现配置尚未加载完成
                if (setCoinsBean == null) {
                    return;
                }
                // The amount is parsed as an int; an empty or non-integer amount shows the field's
                // hint. The checks below run in order (min, max, multiple of radix, enabled flag),
                // and the first failure shows a toast and returns. Example with min 100, max 1000
                // and radix 50: 120 passes both bounds, but 120 % 50 = 20, so it is rejected; 150
                // gives remainder 0 and goes on to the switch check.
                int txje;
                try {
                    txje = Integer.parseInt(etTxje.getText().toString().trim());
                } catch (NumberFormatException e) {
                    EasyToast.showShort(context, etTxje.getHint().toString().trim());
                    return;
                }
                if (setCoinsBean.getMin() > txje) {
                    EasyToast.showShort(context, "最低提现金额：" + setCoinsBean.getMin());
                    return;
                }

                if (setCoinsBean.getMax() < txje) {
                    EasyToast.showShort(context, "最高提现金额：" + setCoinsBean.getMax());
                    return;
                }

                if (txje % setCoinsBean.getRadix() != 0.0) {
                    EasyToast.showShort(context, "提现数量必须是：" + setCoinsBean.getRadix() + "的倍数");
                    return;
                }
                // The enabled flag is checked last, so when withdrawals are switched off, amount
                // errors are still reported first.
                if (!setCoinsBean.isSwitch()) {
                    EasyToast.showShort(context, "暂时不支持提现");
                    return;
                }

                // The dialog stays open when confirm is pressed with an empty entry, so the user
                // can retry. The field's hint is reused as the toast text. A non-empty entry
                // dismisses the dialog and posts, and cancel dismisses it with a toast.
                new ChangeNameDialog(context, R.style.dialog, "您确定提现吗？", new ChangeNameDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            EditText content = dialog.findViewById(R.id.content);
                            // pwd is overwritten before the emptiness test, so an empty entry also
                            // replaces the earlier value, but the POST is only reached with a
                            // non-empty one.
                            pwd = content.getText().toString().trim();
                            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                                EasyToast.showShort(context, content.getHint().toString().trim());
                            } else {
                                dialog.dismiss();
                                PostSubmitWithdraw();
                            }
                        } else {
                            dialog.dismiss();
                            EasyToast.showShort(context, "取消提现");
                        }
                    }
                }).setTitle("提现申请").show();


            }
        });
    }

    @Override
    protected void initData() {
        // Only starts the settings request; the fields and setCoinsBean are filled later, in its
        // callback.
        SubmitWithdraw();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void EditMemberLoginPwd() {
        OkGo.<EditMemberLoginPwdBean>
                post("https://www.app-server.example/QT/MemberF/EditMemberLoginPwd").tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EditMemberLoginPwdBean>() {
                    @Override
                    public void onSuccess(Response<EditMemberLoginPwdBean> response) {
                        super.onSuccess(response);
                        // Shows the server's message whether or not the body reports success.
                        EasyToast.showShort(context, response.body().getErrorMsg());
                    }
                });
    }


    //进入提现的界面调这个流水  进入提现界面最上面的显示
    private void SubmitWithdraw() {
        OkGo.<SubmitWithdrawBean>
                get("https://www.app-server.example/QT/FinanceF/SubmitWithdraw").tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<SubmitWithdrawBean>() {
                    @Override
                    public void onSuccess(Response<SubmitWithdrawBean> response) {
                        super.onSuccess(response);
                        // Nothing is updated unless the body reports success, so a failed response
                        // leaves the earlier text and setCoinsBean as they were.
                        if (response.body().isIsSuccess()) {
                            if (!response.body().getData().getSetCoins().isEmpty()) {
                                setCoinsBean = response.body().getData().getSetCoins().get(0);
                                tvRemark.setText(response.body().getData().getSetCoins().get(0).getRemark());
                                // The rate label is built from the first settings entry's rate.
                                etDzje.setText("1账户余额" + "=" + response.body().getData().getSetCoins().get(0).getRate() + "元");
                            }
                            // The display list is handled separately from the settings list:
                            // either can be empty without blocking the other.
                            if (!response.body().getData().getShowCoins().isEmpty()) {
                                etBz.setText(response.body().getData().getShowCoins().get(0).getCoinName());
                                // Appending "" turns the balance into a String for setText.
                                etZhye.setText(response.body().getData().getShowCoins().get(0).getBalance() + "");
                            }
                        }
                    }
                });
    }

    //提现申请
    private void PostSubmitWithdraw() {
        // POST to the same path as the load GET. Count is sent as the trimmed field text, not as
        // the int parsed during validation.
        OkGo.<SubmitWithdrawBean>
                post("https://www.app-server.example/QT/FinanceF/SubmitWithdraw").tag(this)
                .headers("AppRq", "1")
                .params("CoinOID", setCoinsBean.getCoinOid())
                .params("Count", etTxje.getText().toString().trim())
                .params("SecondPwd", pwd)
                .execute(new JsonCallback<SubmitWithdrawBean>() {
                    @Override
                    public void onSuccess(Response<SubmitWithdrawBean> response) {
                        super.onSuccess(response);
                        // Tests HTTP-level success rather than the body's isIsSuccess flag. So for
                        // any successful HTTP response the server message is shown and the amount
                        // field is cleared, even when the body reports failure.
                        if (response.isSuccessful()) {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                            etTxje.setText("");
                        }
                    }
                });
    }

}
