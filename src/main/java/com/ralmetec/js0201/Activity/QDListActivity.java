/*
 * Shows the signed-in member's sign-in records in a vertical list, fetched from the server 10 at a
 * time. initview sets up the list and its load-more footer, initListener creates the loading
 * dialog and back button, and initData requests the first page. The page counter p is shared by
 * the load-more listener and both request callbacks. It is raised before each load-more request
 * and lowered again when that page comes back empty or fails, so it points back at the last page
 * that loaded. onLoadMore shows the dialog, so it relies on initListener having created it first.
 */
package com.ralmetec.js0201.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.QDJLAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.GetMySignInRecordListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class QDListActivity extends BaseActivity {
    private FrameLayout rlBack;
    private WenguoyiRecycleView rvSearchList;
    private RelativeLayout LLEmpty;
    private ImageView img;

    /**
     * One-based page number sent as pageIndex. Page 1 builds a new adapter, and later pages feed
     * the existing one.
     */
    private int p = 1;
    private LinearLayoutManager line;
    private QDJLAdapter adapter;
    private Dialog dialog;

    @Override
    protected void initview() {
        rlBack = findViewById(R.id.rl_back);
        rvSearchList = findViewById(R.id.rv_search_list);
        LLEmpty = findViewById(R.id.LL_empty);
        img = findViewById(R.id.img);
        line = new LinearLayoutManager(context);
        line.setOrientation(RecyclerView.VERTICAL);
        rvSearchList.setLayoutManager(line);
        rvSearchList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        rvSearchList.setFootLoadingView(progressView);
        // p is advanced before the request so the call asks for the next page. The callbacks undo
        // the step if that page brings nothing.
        rvSearchList.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                p += 1;
                dialog.show();
                GetMySignInRecordList();
            }
        });
        // Footer shown once loadMoreEnd is called, after the last page or an empty result.
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        rvSearchList.setFootEndView(textView);
    }

    @Override
    protected void initListener() {

        // The loading dialog is made here but shown only by load-more. The first load in initData
        // runs without it.
        dialog = Utils.showLoadingDialog(context);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        GetMySignInRecordList();
    }

    /**
     * Sends the current p as pageIndex and applies the result in the callbacks below. Everything
     * on screen changes only there.
     */
    public void GetMySignInRecordList() {
        // Asks for page p, 10 records a page.
        OkGo.<GetMySignInRecordListBean>get("https://www.mall-service.example/QT/SignInF/GetMySignInRecordList")
                .headers("AppRq", "1")
                .headers("Token", Constants.Token)
                .params("pageIndex", p + "")
                .params("pageSize", "10")
                .execute(new JsonCallback<GetMySignInRecordListBean>() {
                    @Override
                    public void onSuccess(Response<GetMySignInRecordListBean> response) {
                        super.onSuccess(response);
                        // dismiss is wrapped so that an exception from it is only printed and does
                        // not stop the list update that follows.
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A non-empty page shows the list, hides the empty view and re-enables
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
                                // Page 1 always gets a fresh adapter, so any reload that starts at
                                // page 1 discards the earlier rows.
                                adapter = new QDJLAdapter(context, response.body().getData().getList());
                                rvSearchList.setAdapter(adapter);
                            } else {
                                //判断是否还有数据
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    p = p - 1;
                                    rvSearchList.loadMoreEnd();
                                    return;
                                }
                                // Pages after the first are handed to the existing adapter through
                                // setDatas, which needs the adapter made at page 1.
                                adapter.setDatas(response.body().getData().getList());
                            }
                            //判断是否还有更多
                            if (p == response.body().getData().getTotalPageCount()) {
                                rvSearchList.setCanloadMore(false);
                                rvSearchList.loadMoreEnd();
                            }
                        } else {
                            // An empty later page rolls p back to the last page that had rows. An
                            // empty first page swaps the list for the empty view instead.
                            if (p != 1) {
                                p = p - 1;
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                                rvSearchList.setVisibility(View.GONE);

                            }
                            // In both empty cases no further pages are requested.
                            rvSearchList.setCanloadMore(false);
                            rvSearchList.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<GetMySignInRecordListBean> response) {
                        super.onError(response);
                        // A failed page is asked for again on the next load-more.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Page 1 is never rolled back below 1. For example, if page 3 fails, p
                        // drops from 3 to 2, and the next load-more asks for page 3 again.
                        if (p != 1) {
                            p = p - 1;
                        }
                        // loadMoreComplete only ends the footer's loading state. Load-more stays
                        // enabled, so scrolling again retries.
                        rvSearchList.loadMoreComplete();
                    }
                });

    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_qdzq_list;
    }
}
