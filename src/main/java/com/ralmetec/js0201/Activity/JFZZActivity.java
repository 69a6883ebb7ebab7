/*
 * Transfer screen with two tabs: a transfer form and a paged list of transfer records. On data
 * load it fetches the coin settings and balance, keeping the first settings entry for its coin id,
 * and requests page 1 of the records. The list's load-more callback advances transferPageIndex and
 * requests the next page. Submit opens a password dialog, and a non-empty password leads to a POST
 * with the coin id, target account, amount and password, after which the server's message is
 * shown. setCoinsBean and pwd carry state from the callbacks into the POST, so a transfer depends
 * on the settings GET having succeeded.
 */
package com.ralmetec.js0201.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.JFZZAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.EditMemberLoginPwdBean;
import com.ralmetec.js0201.Bean.GetRemittancesBean;
import com.ralmetec.js0201.Bean.SubmitWithdrawBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.View.ChangeNameDialog;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class JFZZActivity extends BaseActivity {

    private FrameLayout rlBack;
    private TextView tvDlmm;
    private TextView tvZfmm;
    private LinearLayout llDlmm;
    private EditText etDfzh;
    private EditText etDfnc;
    private TextView etZhye;
    private TextView etXzbz;
    private EditText etZzje;
    private TextView tvSubmit;
    private WenguoyiRecycleView rcZzjl;
    private RelativeLayout LLEmpty;
    private ImageView img;
    /**
     * One-based page number shared by the initial load and load-more. It is stepped back when a
     * later page comes back empty.
     */
    private int transferPageIndex = 1;
    /**
     * Password from the confirm dialog, kept for PostSubmitTransfers to send as SecondPwd.
     */
    private String pwd;
    /**
     * Holds the first settings entry from SubmitTransfers; only its coin id is used here.
     */
    private SubmitWithdrawBean.DataBean.SetCoinsBean setCoinsBean;
    JFZZAdapter adapter;

    @Override
    protected int setthislayout() {
        return R.layout.activity_jf_zz;
    }

    @Override
    protected void initview() {
        rlBack = (FrameLayout) findViewById(R.id.rl_back);
        tvDlmm = (TextView) findViewById(R.id.tv_dlmm);
        tvZfmm = (TextView) findViewById(R.id.tv_zfmm);
        llDlmm = (LinearLayout) findViewById(R.id.ll_dlmm);
        etDfzh = (EditText) findViewById(R.id.et_dfzh);
        etDfnc = (EditText) findViewById(R.id.et_dfnc);
        etZhye = (TextView) findViewById(R.id.et_zhye);
        etXzbz = (TextView) findViewById(R.id.et_xzbz);
        etZzje = (EditText) findViewById(R.id.et_zzje);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        rcZzjl = (WenguoyiRecycleView) findViewById(R.id.rc_zzjl);
        LLEmpty = (RelativeLayout) findViewById(R.id.LL_empty);
        img = (ImageView) findViewById(R.id.img);
        //加载脚布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Vertical linear layout for the transfer-record list.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcZzjl.setLayoutManager(layoutManager);
        rcZzjl.setItemAnimator(new DefaultItemAnimator());
        // Installs a ProgressView tinted with colorPrimary as the list's footer loading view.
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        rcZzjl.setFootLoadingView(progressView);
        rcZzjl.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index is advanced before the request, so each load-more asks for the next
                // page. Example: after the initial page 1, the first load-more requests page 2 and
                // the next one page 3.
                transferPageIndex += 1;
                GetTransfersList();
            }
        });
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvDlmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the form tab shows the form and hides the list. The chosen tab gets
                // white text on btn_red and the other tab text999 on color_F5F5F9. Each handler
                // sets all four colours because each one only undoes the other's changes.
                llDlmm.setVisibility(View.VISIBLE);
                rcZzjl.setVisibility(View.GONE);
                tvDlmm.setTextColor(context.getResources().getColor(R.color.white));
                tvDlmm.setBackgroundColor(context.getResources().getColor(R.color.btn_red));
                tvZfmm.setTextColor(context.getResources().getColor(R.color.text999));
                tvZfmm.setBackgroundColor(context.getResources().getColor(R.color.color_F5F5F9));
            }
        });
        tvZfmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the handler above: shows the record list, hides the form, and swaps
                // the tab colours.
                rcZzjl.setVisibility(View.VISIBLE);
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
                // 转账配置尚未加载完成
                if (setCoinsBean == null) {
                    return;
                }
                // No local check of the target account or amount is made before the dialog opens;
                // both are sent exactly as typed and trimmed.
                new ChangeNameDialog(context, R.style.dialog, "您确定转账吗？", new ChangeNameDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            EditText content = dialog.findViewById(R.id.content);
                            // Stored before the emptiness test, but PostSubmitTransfers only runs
                            // once the entry is non-empty; an empty entry shows the field's hint
                            // and keeps the dialog open.
                            pwd = content.getText().toString().trim();
                            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                                EasyToast.showShort(context, content.getHint().toString().trim());
                            } else {
                                dialog.dismiss();
                                PostSubmitTransfers();
                            }
                        } else {
                            dialog.dismiss();
                            EasyToast.showShort(context, "取消转账");
                        }
                    }
                }).setTitle("转账申请").show();

            }
        });
    }

    @Override
    protected void initData() {
        // Two independent requests, so their callbacks may arrive in either order.
        SubmitTransfers();
        GetTransfersList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Uses the same response type as the withdrawal load. Only the first settings entry is kept,
     * and it is used for its coin id; remark and rate are not shown on this screen.
     */
    private void SubmitTransfers() {
        OkGo.<SubmitWithdrawBean>
                get("https://www.app-server.example/QT/FinanceF/SubmitTransfers").tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<SubmitWithdrawBean>() {
                    @Override
                    public void onSuccess(Response<SubmitWithdrawBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            if (!response.body().getData().getSetCoins().isEmpty()) {
                                // Set only when the body reports success and the list is
                                // non-empty; otherwise it stays null.
                                setCoinsBean = response.body().getData().getSetCoins().get(0);
                            }
                            if (!response.body().getData().getShowCoins().isEmpty()) {
                                // Coin name and balance come from the first display entry;
                                // appending "" makes the balance a String for setText.
                                etXzbz.setText(response.body().getData().getShowCoins().get(0).getCoinName());
                                etZhye.setText(response.body().getData().getShowCoins().get(0).getBalance() + "");
                            }
                        }

                    }
                });
    }

    /**
     * POST to the same path as the load GET. The reply is parsed as EditMemberLoginPwdBean and
     * used only for its error message.
     */
    private void PostSubmitTransfers() {
        OkGo.<EditMemberLoginPwdBean>
                post("https://www.app-server.example/QT/FinanceF/SubmitTransfers").tag(this)
                .headers("AppRq", "1")
                .params("CoinOID", setCoinsBean.getCoinOid())
                .params("TargetMemberName", etDfzh.getText().toString().trim())
                .params("Count", etZzje.getText().toString().trim())
                .params("SecondPwd", pwd)
                .execute(new JsonCallback<EditMemberLoginPwdBean>() {
                    @Override
                    public void onSuccess(Response<EditMemberLoginPwdBean> response) {
                        super.onSuccess(response);
                        // Shows the server message regardless of outcome; the account and amount
                        // fields keep their text.
                        EasyToast.showShort(context, response.body().getErrorMsg());
                    }
                });

    }

    /**
     * Requests one page of 10 records at the current transferPageIndex, sending both values as
     * strings, and shows them as JFCZActivity shows its recharge records.
     */
    private void GetTransfersList() {
        OkGo.<GetRemittancesBean>
                get("https://www.app-server.example/QT/FinanceF/GetTransfersList").tag(this)
                .headers("AppRq", "1")
                .params("pageIndex", transferPageIndex + "")
                .params("pageSize", "10")
                .execute(new JsonCallback<GetRemittancesBean>() {
                    @Override
                    public void onSuccess(Response<GetRemittancesBean> response) {
                        super.onSuccess(response);
                        if (!response.body().getData().getList().isEmpty()) {
                            LLEmpty.setVisibility(View.GONE);
                            rcZzjl.loadMoreComplete();
                            rcZzjl.setCanloadMore(true);
                            if (transferPageIndex == 1) {
                                adapter = new JFZZAdapter(context, response.body().getData().getList());
                                rcZzjl.setAdapter(adapter);
                            } else {
                                adapter.setDatas(response.body().getData().getList());
                            }
                            if (transferPageIndex == response.body().getData().getTotalPageCount()) {
                                rcZzjl.setCanloadMore(false);
                                rcZzjl.loadMoreEnd();
                            }
                        } else {
                            if (transferPageIndex != 1) {
                                transferPageIndex--;
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                            }
                            rcZzjl.setCanloadMore(false);
                            rcZzjl.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<GetRemittancesBean> response) {
                        super.onError(response);
                        // A failed page is asked for again on the next load-more.
                        if (transferPageIndex != 1) {
                            transferPageIndex--;
                        }
                        rcZzjl.loadMoreComplete();
                    }
                });
    }
}
