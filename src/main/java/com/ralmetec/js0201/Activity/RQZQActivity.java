/*
 * Shows a two-column grid of goods fetched page by page from the GetGoodsList endpoint, for the
 * mall type and title passed in the starting Intent. The view setup, the sort tab listeners and
 * getTxmxList all share the `page` and `PriceSort` fields. Each tab click or load-more event
 * changes those fields and then calls getTxmxList. Its callback either replaces the adapter (page
 * 1) or hands the new items to the existing one, and it toggles the empty view and the load-more
 * footer.
 */
package com.ralmetec.js0201.Activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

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

public class RQZQActivity extends BaseActivity {
    /**
     * Grid manager with a span count of 2, so the goods show two per row and scroll vertically.
     */
    private GridLayoutManager line;
    //返回键
    private FrameLayout rlBack;
    private HomeJXHWAdapter adapter;
    /**
     * One-based index of the page to request next. Load-more increments it before fetching, and
     * the response callback steps it back by one when a later page comes back empty.
     */
    private int page = 1;
    private Dialog dialog;
    private TextView tvZh, tvXl, tvJg, tvTitle;
    private LinearLayout llJg;
    private ImageView imgJg;
    /**
     * Price order sent as the PriceSort query parameter on every request. An empty string is sent
     * when the comprehensive or sales tab is chosen, and the price tab cycles it between "asc" and
     * "desc".
     */
    String PriceSort = "";
    private RelativeLayout LLEmpty;
    private ImageView img;

    //搜索结果列表
    private WenguoyiRecycleView rvSearchList;

    @Override
    protected int setthislayout() {
        return R.layout.activity_rqzq_good;
    }

    @Override
    protected void initview() {
        rlBack = (FrameLayout) findViewById(R.id.rl_back);
        //标题栏
        tvTitle = findViewById(R.id.tvTitle);
        tvZh = findViewById(R.id.tv_zh);
        tvXl = findViewById(R.id.tv_xl);
        llJg = findViewById(R.id.ll_jg);
        tvJg = findViewById(R.id.tv_jg);
        imgJg = findViewById(R.id.img_jg);
        //商品列表
        rvSearchList = (WenguoyiRecycleView) findViewById(R.id.rv_search_list);

        //空页面
        LLEmpty = findViewById(R.id.LL_empty);
        img = findViewById(R.id.img);

        line = new GridLayoutManager(context, 2);
        line.setOrientation(GridLayoutManager.VERTICAL);
        rvSearchList.setLayoutManager(line);
        rvSearchList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        //setFootLoadingView 是加载中的布局

        rvSearchList.setFootLoadingView(progressView);
        // Fires when the list is scrolled to its footer. It shows `dialog`, which is only assigned
        // in initListener, so that method must have run before any load-more event.
        rvSearchList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                dialog.show();
                getTxmxList();
            }
        });

        TextView textview = new TextView(context);
        textview.setText("-暂无更多-");
        // setFootEndView 是加载完成的布局
        rvSearchList.setFootEndView(textview);

        // The screen title comes from the "title" extra. The "MallType" extra is read later, on
        // every request in getTxmxList.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initListener() {
        // Created before the listeners, so every later getTxmxList response has a dialog to
        // dismiss.
        dialog = Utils.showLoadingDialog(context);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Marks this tab red and the other two as plain text, and resets the price arrow to up. It
        // then clears PriceSort and refetches from page 1.
        tvZh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZh.setTextColor(context.getResources().getColor(R.color.color_FE263E));
                tvXl.setTextColor(context.getResources().getColor(R.color.text333));
                tvJg.setTextColor(context.getResources().getColor(R.color.text333));
                imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_up));

                PriceSort = "";
                page = 1;
                getTxmxList();
            }
        });

        // Differs from the comprehensive tab only in which label turns red. The request it
        // triggers carries the same empty PriceSort and no other sort parameter.
        tvXl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZh.setTextColor(context.getResources().getColor(R.color.text333));
                tvXl.setTextColor(context.getResources().getColor(R.color.color_FE263E));
                tvJg.setTextColor(context.getResources().getColor(R.color.text333));
                imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_up));

                PriceSort = "";
                page = 1;
                getTxmxList();
            }
        });

        llJg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZh.setTextColor(context.getResources().getColor(R.color.text333));
                tvXl.setTextColor(context.getResources().getColor(R.color.text333));
                tvJg.setTextColor(context.getResources().getColor(R.color.color_FE263E));
                // Cycles the price order on each tap. For example, "" or "desc" becomes "asc" with
                // the up arrow, and "asc" becomes "desc" with the down arrow.
                if (PriceSort.equals("asc")) {
                    PriceSort = "desc";
                    //价格逆序
                    imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_down));
                } else {
                    PriceSort = "asc";
                    //价格顺序
                    imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_up));
                }
                if (TextUtils.isEmpty(PriceSort)) {
                    PriceSort = "asc";
                    //价格顺序
                    imgJg.setBackground(context.getResources().getDrawable(R.mipmap.jg_up));
                }
                page = 1;
                getTxmxList();
            }
        });
    }

    @Override
    protected void initData() {
        getTxmxList();
    }

    //商品列表
    public void getTxmxList() {
        // Sends MallType, the current page, a fixed page size of 10 and PriceSort with the AppRq
        // and Token headers. It reacts only in onSuccess, branching on whether the returned list
        // has items.
        OkGo.<GetGoodsListBean>get("https://www.mall.example/QT/MallUF/GetGoodsList")
                .headers("AppRq", "1")
                .headers("Token", Constants.Token)
                .params("MallType", getIntent().getStringExtra("MallType"), new boolean[0])
                .params("pageIndex", "" + page, new boolean[0])
                .params("pageSize", 10, new boolean[0])
                .params("PriceSort", PriceSort, new boolean[0])
                .execute(new JsonCallback<GetGoodsListBean>() {
                    @Override
                    public void onSuccess(Response<GetGoodsListBean> response) {
                        super.onSuccess(response);
                        // The dialog is dismissed only if it is still showing. Any exception from
                        // dismiss is printed instead of thrown, so the list update below still
                        // runs.
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A non-empty page hides the empty view, makes the list visible again and
                        // re-enables load-more before the items are placed.
                        if (!response.body().getData().getList().isEmpty()) {
                            //空布局影藏
                            LLEmpty.setVisibility(View.GONE);
                            if (rvSearchList != null) {
                                //开启加载更多
                                rvSearchList.setVisibility(View.VISIBLE);
                                rvSearchList.setEnabled(true);
                                rvSearchList.loadMoreComplete();
                                rvSearchList.setCanloadMore(true);
                            }
                            // The first page always gets a new adapter, so items from an earlier
                            // sort or mall type are discarded rather than merged.
                            if (page == 1) {
                                //如果是第一页就新new一个，如果不是就更新
                                adapter = new HomeJXHWAdapter(context, response.body().getData().getList());
                                rvSearchList.setAdapter(adapter);
                            } else {//如果返回来数据是空
                                if (response.body().getData().getList() == null || response
                                        .body().getData().getList().isEmpty()) {
                                    page = page - 1;
                                    rvSearchList.loadMoreEnd();
                                    return;
                                } else {//如果不是空，则在上一次数据基础上继续添加
                                    // Later pages go to the adapter built for page 1 through
                                    // setDatas.
                                    adapter.setDatas(response
                                            .body().getData().getList());
                                }
                            }
                            //page和总页数相等时关闭加载更多
                            if (page == response.body().getData().getTotalPageCount()) {
                                // Stops paging once the last page has arrived. For example, with a
                                // total page count of 3, the response for page 3 turns load-more
                                // off and shows the "-暂无更多-" footer.
                                rvSearchList.setCanloadMore(false);
                                rvSearchList.loadMoreEnd();
                            }
                        } else {
                            // On page 2 or later, an empty result moves `page` back, so it again
                            // names the last page that actually had data. On page 1, the list is
                            // swapped for the empty view. In both cases load-more is switched off.
                            if (page != 1) {
                                page = page - 1;
                            } else {
                                //空布局显示
                                LLEmpty.setVisibility(View.VISIBLE);
                                //空布局显示时影藏列表
                                rvSearchList.setVisibility(View.GONE);
                            }
                            //收到获取数据为空时关闭加载更多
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
                        if (page != 1) {
                            page = page - 1;
                        }
                        rvSearchList.loadMoreComplete();
                    }
                });
    }

    //签到接口
    private void SignIn() {
        // Posts with only the AppRq header and no parameters, then toasts the ErrorMsg from the
        // response body whatever its outcome. Tagging with this activity lets OkGo cancel the
        // request by that tag.
        OkGo.<EditMemberLoginPwdBean>post("https://www.mall.example/QT/SignInF/SignIn")
                .tag(this)
                .headers("AppRq", "1"
                )
                .execute(new JsonCallback<EditMemberLoginPwdBean>() {
                    @Override
                    public void onSuccess(Response<EditMemberLoginPwdBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context, response.body().getErrorMsg());
                    }

                });
    }
}
