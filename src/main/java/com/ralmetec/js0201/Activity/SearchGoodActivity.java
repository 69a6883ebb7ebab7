/*
 * Searches goods by name and shows the results in a two-column grid, ten per page. Pressing the
 * keyboard's search action resets the page counter p to 1 and calls getTxmxList, and scrolling to
 * the end of the list raises p and calls it again. getTxmxList sends the current p with the
 * trimmed search text. Its callback builds a fresh adapter for page 1 or hands later pages to the
 * existing one, and switches to the empty view when page 1 has no results. It turns load-more off
 * once the last page or an empty page arrives, and on failure or an empty later page it steps p
 * back so it matches the last page shown.
 */
package com.ralmetec.js0201.Activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.HomeJXHWAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.GetGoodsListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class SearchGoodActivity extends BaseActivity {

    private ImageView btnBack;
    private EditText etSearch;
    private TextView tvCancel;
    private WenguoyiRecycleView rvSearchList;
    private Dialog dialog;
    /**
     * Page number sent as pageIndex, starting at 1; the search action, the load-more listener and
     * the response callback all read and change it.
     */
    private int p = 1;
    private GridLayoutManager line;
    private RelativeLayout LLEmpty;
    private ImageView img;
    private HomeJXHWAdapter adapter;

    @Override
    protected int setthislayout() {
        return R.layout.activity_search_good;
    }

    @Override
    protected void initview() {
        btnBack = findViewById(R.id.btn_back);
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_cancel);
        rvSearchList = findViewById(R.id.rv_search_list);
        LLEmpty = findViewById(R.id.LL_empty);
        img = findViewById(R.id.img);
        // Two items per row, scrolling vertically.
        line = new GridLayoutManager(context, 2);
        line.setOrientation(GridLayoutManager.VERTICAL);
        rvSearchList.setLayoutManager(line);
        rvSearchList.setItemAnimator(new DefaultItemAnimator());
        //自定义加载更多布局
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        rvSearchList.setFootLoadingView(progressView);

        // p is raised before the request so the callback sees the page it asked for; dialog is
        // shown here without a null check, so it must already have been created in initListener.
        rvSearchList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                p++;
                dialog.show();
                getTxmxList();
            }
        });
        // Footer the list shows once loadMoreEnd has been called.
        TextView endView = new TextView(context);
        endView.setText("-暂无更多-");
        rvSearchList.setFootEndView(endView);
    }

    @Override
    protected void initListener() {
        // The loading dialog is created here and dismissed in both callbacks of getTxmxList.
        dialog = Utils.showLoadingDialog(context);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; blank or whitespace-only text shows the
                // field's hint as a toast and sends no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        EasyToast.showShort(context, etSearch.getHint().toString().trim());
                    } else {
                        // a new search starts from the first page
                        p = 1;
                        getTxmxList();
                    }
                    return true;
                }
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text leaves the shown results and p unchanged.
                etSearch.setText("");
            }
        });
    }

    @Override
    protected void initData() {

    }

    public void getTxmxList() {
        // The query is read from the field at call time, so a load-more sends whatever text is in
        // the field then, not necessarily the text of the first search.
        OkGo.<GetGoodsListBean>get("https://www.shop-api.example/QT/MallUF/GetGoodsList")
                .headers("AppRq", "1")
                .headers("Token", Constants.Token)
                .params("pageIndex", p + "")
                .params("pageSize", 10)
                .params("GoodsName",etSearch.getText().toString().trim())
                .execute(new JsonCallback<GetGoodsListBean>() {
                    @Override
                    public void onSuccess(Response<GetGoodsListBean> response) {
                        super.onSuccess(response);
                        // A keyboard search does not show the dialog, so it may arrive here
                        // hidden; the try keeps a failing dismiss from stopping the list update
                        // below.
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!response.body().getData().getList().isEmpty()) {
                            LLEmpty.setVisibility(View.GONE);
                            if (rvSearchList != null) {
                                rvSearchList.setVisibility(View.VISIBLE);
                                rvSearchList.setEnabled(true);
                                rvSearchList.loadMoreComplete();
                                // Load-more is re-enabled on every non-empty page, then turned off
                                // below if this page is the last one.
                                rvSearchList.setCanloadMore(true);
                            }
                            // Page 1 replaces the adapter, discarding the results of an earlier
                            // search; later pages go to the existing adapter through setDatas.
                            if (p == 1) {
                                adapter = new HomeJXHWAdapter(context, response.body().getData().getList());
                                rvSearchList.setAdapter(adapter);
                            } else {
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    p--;
                                    rvSearchList.loadMoreEnd();
                                    return;
                                } else {
                                    adapter.setDatas(response.body().getData().getList());
                                }
                            }
                            // Reaching the server's total page count ends paging: with 3 pages in
                            // total, p is 3 after page 3 loads and load-more is disabled.
                            if (p == response.body().getData().getTotalPageCount()) {
                                rvSearchList.setCanloadMore(false);
                                rvSearchList.loadMoreEnd();
                            }
                        } else {
                            // An empty later page undoes the increment from onLoadMore so p stays
                            // on the last page shown; an empty first page swaps the grid for the
                            // empty view.
                            if (p != 1) {
                                p--;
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
                        if (p != 1) {
                            p--;
                        }
                        // Load-more stays enabled, so scrolling again can request the same page.
                        rvSearchList.loadMoreComplete();
                    }
                });
    }
}
