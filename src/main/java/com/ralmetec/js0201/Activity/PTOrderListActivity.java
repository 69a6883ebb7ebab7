/*
 * Shows the user's group-buy orders in a paged list, keeping the current page number in p. Both
 * the first load and each scroll-to-end call GetAssembleList, which requests page p. The reply
 * either fills a new adapter for page 1 or passes later pages to the existing adapter. Load-more
 * stops on the last page or on an empty reply, and an empty first page shows the empty view.
 */
package com.ralmetec.js0201.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.PTorderAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.GetAssembleListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class PTOrderListActivity extends BaseActivity {

    private TextView titleView;

    private ImageView btnBack;
    private WenguoyiRecycleView lRecycler;
    private RelativeLayout LLEmpty;
    private PTorderAdapter adapter;
    private ImageView img;
    /**
     * One-based page index. It is raised before each load-more request and lowered again when that
     * page comes back empty.
     */
    private int  p =1;

    @Override
    protected void initListener() {

    }

    @Override

    protected void initview() {
        titleView = (TextView) findViewById(R.id.titleView);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        lRecycler = (WenguoyiRecycleView) findViewById(R.id.l_recycler);
        LLEmpty = (RelativeLayout) findViewById(R.id.LL_empty);
        img =  findViewById(R.id.img);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // The layout manager must be set before the list can lay out rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lRecycler.setLayoutManager(linearLayoutManager);
        lRecycler.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // The progress view is shown in the list footer while a load-more request is in flight.
        lRecycler.setFootLoadingView(progressView);
        lRecycler.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // p is raised before the request is made, because GetAssembleList reads the field
                // rather than taking the page as a parameter.
                p++;
                GetAssembleList();
            }
        });

    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_pt_order;
    }

    @Override
    protected void initData() {
        GetAssembleList();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void GetAssembleList() {
        // Requests up to 200 orders of page p, authorized with the stored token.
        OkGo.<GetAssembleListBean>get("https://www.mall-shop.example/QT/MallF/GetAssembleList")
                .headers("Token", Constants.Token)
                .params("pageIndex", String.valueOf(p))
                .params("pageSize", "200")
                .execute(new JsonCallback<GetAssembleListBean>() {
                    @Override
                    public void onSuccess(Response<GetAssembleListBean> response) {

                        if (!response.body().getData().getList().isEmpty()) {
                            LLEmpty.setVisibility(View.GONE);
                            if (lRecycler != null) {
                                lRecycler.setEnabled(true);
                                // Ends the footer loading state and re-enables load-more before
                                // the page is applied.
                                lRecycler.loadMoreComplete();
                                lRecycler.setCanloadMore(true);
                            }
                            // Page 1 builds a fresh adapter. Any later page goes to the adapter
                            // made by page 1.
                            if (p == 1) {
                                adapter = new PTorderAdapter(context, response.body().getData().getList());
                                lRecycler.setAdapter(adapter);
                            } else {
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    p--;
                                    lRecycler.loadMoreEnd();
                                    return;
                                }
                                adapter.setDatas(response.body().getData().getList());
                            }
                            // Example: with TotalPageCount 2, the reply for p = 2 turns load-more
                            // off. The reply for p = 1 leaves it on.
                            if (p == response.body().getData().getTotalPageCount()) {
                                lRecycler.setCanloadMore(false);
                                lRecycler.loadMoreEnd();
                            }
                        }else {
                            // An empty later page rolls p back, so the next attempt asks for the
                            // same page again. For example, after an empty page 3, p returns to 2.
                            if (p != 1) {
                                p--;
                            } else {
                                LLEmpty.setVisibility(View.VISIBLE);
                            }
                            // Both empty cases turn load-more off and end the footer state.
                            lRecycler.setCanloadMore(false);
                            lRecycler.loadMoreEnd();


                        }
                    }
                });
    }
}
