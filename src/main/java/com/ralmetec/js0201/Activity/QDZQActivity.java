/*
 * Shows goods of the mall type named by the launching Intent's "MallType" extra in a two-column
 * grid, fetched 10 at a time with an optional price sort. Three sort tabs (tvZh, tvXl, llJg)
 * recolour themselves, set PriceSort, reset the page counter p to 1 and fetch again, so each tab
 * tap rebuilds the grid from page 1. Paging follows the same rules as the sign-in record list: p
 * rises before a load-more and is rolled back when a page is empty or fails. tvQd posts a sign-in
 * and shows the server's message, while tvQdjl opens the sign-in record list. getTxmxList reads p
 * and PriceSort at call time, so both must be set before it is called.
 */
package com.ralmetec.js0201.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.HomeJXHWAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.EditMemberLoginPwdBean;
import com.ralmetec.js0201.Bean.GetGoodsListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class QDZQActivity extends BaseActivity {
    private FrameLayout rlBack;
    private TextView tvQd;
    private TextView tvQdjl;
    private TextView tvZh;
    private TextView tvXl;
    private LinearLayout llJg;
    private TextView tvJg;
    private ImageView imgJg;
    private WenguoyiRecycleView rvSearchList;
    private RelativeLayout LLEmpty;
    private ImageView img;

    /**
     * One-based page number shared by the load-more listener, the sort tabs and the request
     * callbacks.
     */
    private int p = 1;
    private GridLayoutManager line;
    private HomeJXHWAdapter adapter;
    private Dialog dialog;

    @Override
    protected void initview() {
        rlBack = findViewById(R.id.rl_back);
        tvQd = findViewById(R.id.tv_qd);
        tvQdjl = findViewById(R.id.tv_qdjl);
        tvZh = findViewById(R.id.tv_zh);
        tvXl = findViewById(R.id.tv_xl);
        llJg = findViewById(R.id.ll_jg);
        tvJg = findViewById(R.id.tv_jg);
        imgJg = findViewById(R.id.img_jg);
        rvSearchList = findViewById(R.id.rv_search_list);
        LLEmpty = findViewById(R.id.LL_empty);
        img = findViewById(R.id.img);
        // Two columns. The setOrientation call repeats GridLayoutManager's vertical default.
        line = new GridLayoutManager(context, 2);
        line.setOrientation(RecyclerView.VERTICAL);
        rvSearchList.setLayoutManager(line);
        rvSearchList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        rvSearchList.setFootLoadingView(progressView);
        // p is advanced before the request. The callbacks lower it again if that page is empty or
        // fails.
        rvSearchList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                p += 1;
                dialog.show();
                getTxmxList();
            }
        });
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        rvSearchList.setFootEndView(textView);
    }

    @Override
    protected void initListener() {

        // Shown only by load-more. Tab taps and the first load fetch without the dialog.
        dialog = Utils.showLoadingDialog(context);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Sign-in is independent of the grid. Its result is only shown as a toast.
        tvQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignIn();
            }
        });

        tvQdjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, QDListActivity.class));
            }
        });

        // The red colour marks the selected tab. The price arrow returns to its up icon whenever a
        // non-price tab is chosen.
        tvZh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZh.setTextColor(context.getResources().getColor(R.color.color_FE263E));
                tvXl.setTextColor(context.getResources().getColor(R.color.text333));
                tvJg.setTextColor(context.getResources().getColor(R.color.text333));
                imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_up));
                // Clearing PriceSort sends an empty sort, which leaves ordering to the server. The
                // list is rebuilt from page 1.
                PriceSort = "";
                p = 1;
                getTxmxList();
            }
        });

        // Resets PriceSort to empty just as tvZh does, so both tabs send the same request and
        // differ only in which tab turns red.
        tvXl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZh.setTextColor(context.getResources().getColor(R.color.text333));
                tvXl.setTextColor(context.getResources().getColor(R.color.color_FE263E));
                tvJg.setTextColor(context.getResources().getColor(R.color.text333));
                imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_up));
                PriceSort = "";
                p = 1;
                getTxmxList();
            }
        });

        // Flips the price order on each tap. "asc" becomes "desc", and anything else, including
        // the empty value left by the other tabs, becomes "asc". For example, starting from "",
        // three taps give asc, desc, asc.
        llJg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZh.setTextColor(context.getResources().getColor(R.color.text333));
                tvXl.setTextColor(context.getResources().getColor(R.color.text333));
                tvJg.setTextColor(context.getResources().getColor(R.color.color_FE263E));
                if (PriceSort.equals("asc")) {
                    PriceSort = "desc";
                    imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_down));
                } else {
                    PriceSort = "asc";
                    imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_up));
                }
                if (TextUtils.isEmpty(PriceSort)) {
                    PriceSort = "asc";
                    imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_up));
                }
                // Restarting at page 1 makes the callback build a new adapter, so rows from the
                // previous order are not mixed with the new one.
                p = 1;
                getTxmxList();
            }
        });

    }

    @Override
    protected void initData() {
        getTxmxList();
    }

    /**
     * MallType is read from the Intent on every call, and PriceSort is sent as it stands, empty or
     * "asc"/"desc". pageSize is passed as an int here, unlike the string used for pageIndex.
     */
    public void getTxmxList() {
        OkGo.<GetGoodsListBean>get("https://www.mall-service.example/QT/MallUF/GetGoodsList")
                .headers("AppRq", "1")
                .headers("Token", Constants.Token)
                .params("MallType", getIntent().getStringExtra("MallType"))
                .params("pageIndex", p + "")
                .params("pageSize", 10)
                .params("PriceSort", PriceSort)
                .execute(new JsonCallback<GetGoodsListBean>() {
                    @Override
                    public void onSuccess(Response<GetGoodsListBean> response) {
                        super.onSuccess(response);
                        // A failing dismiss is only printed, so the grid update below still runs.
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A non-empty page shows the grid, hides the empty view and re-enables
                        // load-more before the rows are applied.
                        if (!response.body().getData().getList().isEmpty()) {
                            LLEmpty.setVisibility(View.GONE);
                            if (rvSearchList != null) {
                                rvSearchList.setVisibility(View.VISIBLE);
                                rvSearchList.setEnabled(true);
                                rvSearchList.loadMoreComplete();
                                rvSearchList.setCanloadMore(true);
                            }
                            //第一页
                            if (p == 1) {
                                // Page 1 replaces the adapter, which is what clears the grid after
                                // a sort change.
                                adapter = new HomeJXHWAdapter(context, response.body().getData().getList());
                                rvSearchList.setAdapter(adapter);
                            } else {
                                //判断是否还有数据
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    p = p - 1;
                                    rvSearchList.loadMoreEnd();
                                    return;
                                }
                                // Later pages go to the adapter created at page 1 through
                                // setDatas.
                                adapter.setDatas(response.body().getData().getList());
                            }
                            //判断是否还有更多
                            if (p == response.body().getData().getTotalPageCount()) {
                                rvSearchList.setCanloadMore(false);
                                rvSearchList.loadMoreEnd();
                            }
                        } else {
                            // An empty later page steps p back. An empty first page, for example
                            // after a sort change, shows the empty view in place of the grid.
                            if (p != 1) {
                                p = p - 1;
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                                rvSearchList.setVisibility(View.GONE);

                            }
                            rvSearchList.setCanloadMore(false);
                            rvSearchList.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<GetGoodsListBean> response) {
                        super.onError(response);
                        // A failed page is asked for again on the next load-more.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Page 1 stays at 1. A failed later page steps back, so the next load-more
                        // requests the same page again.
                        if (p != 1) {
                            p = p - 1;
                        }
                        rvSearchList.loadMoreComplete();
                    }
                });

    }

    /**
     * Holds "", "asc" or "desc". Only the tab listeners change it, and getTxmxList sends it with
     * each request.
     */
    String PriceSort = "";

    /**
     * Tagged with this activity so OkGo can cancel the request by that tag. On success the
     * server's ErrorMsg is shown as a short toast, and nothing on screen is refreshed.
     */
    private void SignIn() {
        OkGo.<EditMemberLoginPwdBean>post("https://www.mall-service.example/QT/SignInF/SignIn")
                .tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EditMemberLoginPwdBean>() {
                    @Override
                    public void onSuccess(Response<EditMemberLoginPwdBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context, response.body().getErrorMsg());
                    }
                });

    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_qdzq_good;
    }
}
