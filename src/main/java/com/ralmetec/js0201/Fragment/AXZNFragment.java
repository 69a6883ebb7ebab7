/*
 * Shows a two-column, paged list of goods fetched with IsAward set to false, and loads more pages
 * as the user scrolls. initData sets up the grid and the footer spinner, hooks the load-more
 * listener and requests the first page. Every request then goes through loadGoodsList, which reads
 * the shared page counter and writes its results back into the same recycler view and adapter. The
 * page field is the only paging state: load-more raises it first, and the response callbacks lower
 * it again when nothing new arrived, so it is left naming the last page that was shown.
 */
package com.ralmetec.js0201.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.HomeJXHWAdapter;
import com.ralmetec.js0201.Base.BaseLazyFragment;
import com.ralmetec.js0201.Bean.GetGoodsListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class AXZNFragment extends BaseLazyFragment {

    private RelativeLayout Ll;
    private Context context;
    private WenguoyiRecycleView recyclerJPTJ;
    private HomeJXHWAdapter homeJXHWAdapter;
    private Dialog dialog;


    /**
     * The 1-based index of the page last requested, sent as pageIndex with a fixed page size of
     * 10. A value of 1 means the adapter is built afresh instead of being added to.
     */
    private int page = 1;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.ppl_fragment_layout, container, false);
        Ll = view.findViewById(R.id.Ll);
        recyclerJPTJ = view.findViewById(R.id.recycler_JPTJ);
        return view;
    }

    @Override
    protected void initPrepare() {

    }


    @Override
    protected void initData() {
        // One dialog instance is shared: load-more shows it again, and both callbacks of
        // loadGoodsList dismiss it.
        dialog = Utils.showLoadingDialog(getActivity());
        dialog.show();
        // Two columns, stacked vertically.
        GridLayoutManager tuijian = new GridLayoutManager(context, 2);
        tuijian.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerJPTJ.setLayoutManager(tuijian);
        recyclerJPTJ.setItemAnimator(new DefaultItemAnimator());
        ProgressView footLoadingView = new ProgressView(context);
        footLoadingView.setIndicatorId(7);
        footLoadingView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        recyclerJPTJ.setFootLoadingView(footLoadingView);
        recyclerJPTJ.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; an empty result or a failed request
                // steps it back.
                page++;
                dialog.show();
                loadGoodsList();
            }
        });
        loadGoodsList();
    }


    /**
     * Fetches one page for the current page value and applies it. On a non-empty list the
     * load-more footer is reset and re-enabled. Page 1 creates a new adapter, while later pages
     * are handed to setDatas on the adapter made for page 1.
     */
    private void loadGoodsList() {
        OkGo.<GetGoodsListBean>get("https://api.mall.example/QT/MallUF/GetGoodsList")
                .tag(this).headers("AppRq", "1").params("IsAward", "false").params("pageIndex", page + "").params("pageSize", "10").execute(new JsonCallback<GetGoodsListBean>() {
            @Override
            public void onSuccess(Response<GetGoodsListBean> response) {
                super.onSuccess(response);
                if (dialog != null && dialog.isShowing()){
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!response.body().getData().getList().isEmpty()) {
                    if (recyclerJPTJ != null) {
                        recyclerJPTJ.setEnabled(true);
                        recyclerJPTJ.loadMoreComplete();
                        recyclerJPTJ.setCanloadMore(true);
                    }

                    if (page == 1) {
                        homeJXHWAdapter = new HomeJXHWAdapter(context, response.body().getData().getList());
                        recyclerJPTJ.setAdapter(homeJXHWAdapter);
                    } else {
                        if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                            page--;
                            recyclerJPTJ.loadMoreEnd();
                            return;
                        }
                        homeJXHWAdapter.setDatas(response.body().getData().getList());
                    }

                    // Reaching the server's page count switches load-more off. For example, with
                    // getTotalPageCount 3, the response for page 3 is shown and then load-more is
                    // disabled.
                    if (page == response.body().getData().getTotalPageCount()) {
                        recyclerJPTJ.setCanloadMore(false);
                        recyclerJPTJ.loadMoreEnd();
                    }

                } else {
                    // An empty list is treated as the end of the data. A load-more such as page 4
                    // coming back empty returns page to 3. An empty first page stays at 1 and
                    // shows no goods.
                    if (page != 1){
                        page--;
                    }
                    recyclerJPTJ.setCanloadMore(false);
                    recyclerJPTJ.loadMoreEnd();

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
                    page--;
                }
                // The load-more is completed rather than ended, which leaves the footer ready for
                // another attempt.
                recyclerJPTJ.loadMoreComplete();
            }

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onInvisible() {

    }
}
