/*
 * Shows a paged two-column grid of promotion goods and opens the order list when the header text
 * is tapped. Views and the context are captured in initView, and initData then sets up the grid
 * and its load-more footer and requests the first page. GetPromotionGoodsList reads the shared
 * pageIndex field for each request. Its callback dismisses the loading dialog, installs or extends
 * the adapter, and switches load-more off once the last page or an empty page arrives.
 */
package com.ralmetec.js0201.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Activity.PTOrderListActivity;
import com.ralmetec.js0201.Adapter.PPLShopAdapter;
import com.ralmetec.js0201.Base.BaseLazyFragment;
import com.ralmetec.js0201.Bean.GetPromotionGoodsListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class PPLFragment extends BaseLazyFragment {
    private PPLShopAdapter pplShopAdapter;
    private WenguoyiRecycleView recyclerJPTJ;
    private Dialog dialog;
    private Context context;
    private TextView tvPtlb;
    private RelativeLayout Ll;
    /**
     * The page requested next, starting at 1. It is raised before each load-more request and
     * lowered again when a later page comes back empty, so afterwards it names the last page that
     * held data.
     */
    private int pageIndex = 1;

    /**
     * Dereferences the context and views set in initView. It shows the loading dialog, builds a
     * vertical two-column grid with a progress footer, and wires load-more to fetch the next page.
     * Then it requests page 1.
     */
    protected void initData() {
        dialog = Utils.showLoadingDialog(getActivity());
        dialog.show();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerJPTJ.setLayoutManager(layoutManager);
        recyclerJPTJ.setItemAnimator(new DefaultItemAnimator());
        //添加底部loading
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        recyclerJPTJ.setFootLoadingView(progressView);
        recyclerJPTJ.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the call so GetPromotionGoodsList reads the new page number
                // from the field; the dialog is shown again and closed by the response callback.
                pageIndex++;
                dialog.show();
                GetPromotionGoodsList();
            }
        });
        // pageIndex is still 1 here, so the response builds a new adapter instead of adding to
        // one.
        GetPromotionGoodsList();
        tvPtlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, PTOrderListActivity.class));
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for initData and the network callback, which use it for the layout manager, footer
        // view, adapter and intents.
        context = getActivity();
        View view = inflater.inflate(R.layout.axzn_fragment_layout, container, false);

        Ll = (RelativeLayout) view.findViewById(R.id.Ll);
        tvPtlb = (TextView) view.findViewById(R.id.tv_ptlb);
        recyclerJPTJ = (WenguoyiRecycleView) view.findViewById(R.id.recycler_JPTJ);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 促销商品列表
     */
    private void GetPromotionGoodsList() {
        OkGo.<GetPromotionGoodsListBean>get("https://www.mall.example/QT/MallUF/GetPromotionGoodsList")
                .tag(this)
                .headers("AppRq", "1")
                .params("pageIndex", "" + pageIndex)
                .params("pageSize", "10")
                .execute(new JsonCallback<GetPromotionGoodsListBean>() {
                    @Override
                    public void onSuccess(Response<GetPromotionGoodsListBean> response) {
                        super.onSuccess(response);
                        // Any exception from dismiss is only printed, so the list handling below
                        // still runs.
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A page with items re-enables the list and load-more. Page 1 then
                        // replaces the adapter, while later pages hand their list to setDatas.
                        if (!response.body().getData().getList().isEmpty()) {
                            if (recyclerJPTJ != null) {
                                recyclerJPTJ.setEnabled(true);
                                recyclerJPTJ.loadMoreComplete();
                                recyclerJPTJ.setCanloadMore(true);
                            }
                            if (pageIndex == 1) {
                                pplShopAdapter = new PPLShopAdapter(context, response.body().getData().getList());
                                recyclerJPTJ.setAdapter(pplShopAdapter);
                            } else {
                                if (response.body().getData().getList() != null && !response.body().getData().getList().isEmpty()) {
                                    pplShopAdapter.setDatas(response.body().getData().getList());
                                } else {
                                    // Steps back so the next load-more asks for this page number
                                    // again, and returns before the last-page check below.
                                    --pageIndex;
                                    recyclerJPTJ.loadMoreEnd();
                                    return;
                                }
                            }
                            // Equality with the server's page count marks the end. For example,
                            // with totalPageCount 3 the response for pageIndex 3 turns load-more
                            // off and shows the end footer.
                            if (pageIndex == response.body().getData().getTotalPageCount()) {
                                //没有数据了 显示没有更多数据
                                recyclerJPTJ.setCanloadMore(false);
                                recyclerJPTJ.loadMoreEnd();
                            }
                        } else {
                            // An empty page stops loading. pageIndex is stepped back, but never
                            // below 1, so for example 4 becomes 3 and again names the last page
                            // with data.
                            if (pageIndex != 1)
                                pageIndex--;
                            recyclerJPTJ.setCanloadMore(false);
                            recyclerJPTJ.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<GetPromotionGoodsListBean> response) {
                        super.onError(response);
                        // A failed page is asked for again on the next load-more.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (pageIndex != 1) {
                            pageIndex--;
                        }
                        recyclerJPTJ.loadMoreComplete();
                    }
                });
    }


}
