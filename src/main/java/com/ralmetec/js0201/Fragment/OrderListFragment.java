/*
 * Shows one status-filtered list of mall orders, page by page. newInstance stores the status
 * string, onCreateView binds views with ButterKnife, and initData prepares the RecyclerView with a
 * loading footer, an end footer and a load-more listener. onResume shows a loading dialog and
 * calls GetMallNewOrderList, which sends the stored status, pageIndex and a page size of 10. Its
 * callback dismisses the dialog, builds a new adapter for page 1 or appends later pages, and turns
 * load-more off when pages run out or come back empty.
 */
package com.ralmetec.js0201.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.OrderAdapter;
import com.ralmetec.js0201.Base.BaseLazyFragment;
import com.ralmetec.js0201.Bean.GetMallNewOrderListBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;

import me.fangx.haorefresh.LoadMoreListener;

public class OrderListFragment extends BaseLazyFragment {
    private Context context;
    @BindView(R.id.rv_txjl_list)
    WenguoyiRecycleView rvTxjlList;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;
    Unbinder unbinder;
    /**
     * 1-based page counter shared by the load-more listener and the callback; it is raised before
     * each extra request and lowered again when that page comes back empty, so it stays on the
     * last page that held orders; each resume starts again from 1.
     */
    private int pageIndex = 1;
    private LinearLayoutManager line;
    private OrderAdapter adapter;
    private Dialog dialog;

    /**
     * The status travels under the "value" key and GetMallNewOrderList reads it from
     * getArguments(), so the fragment must be built through this factory; without arguments
     * getArguments() is null and the request cannot be built.
     */
    public static OrderListFragment newInstance(String text) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("value", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Uses rvTxjlList, so it needs the ButterKnife binding done in onCreateView to have
        // happened first.
        line = new LinearLayoutManager( context );
        line.setOrientation( LinearLayoutManager.VERTICAL );
        rvTxjlList.setLayoutManager( line );
        rvTxjlList.setItemAnimator(new DefaultItemAnimator());
        ProgressView progressView = new ProgressView( context );
        progressView.setIndicatorId( 7 );
        progressView.setIndicatorColor( getResources().getColor( R.color.colorPrimary ) );
        rvTxjlList.setFootLoadingView( progressView );
        rvTxjlList.setLoadMoreListener( new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                GetMallNewOrderList();
            }
        } );
        TextView textView = new TextView( context );
        textView.setText( "-暂无更多-" );
        rvTxjlList.setFootEndView( textView );
    }

    @Override
    public void onResume() {
        super.onResume();
        // One dialog, made on the first resume, is shown on each and dismissed by the answer; the
        // list is fetched again from page 1.
        if (dialog == null) {
            dialog = Utils.showLoadingDialog( context );
        }
        dialog.show();
        pageIndex = 1;
        GetMallNewOrderList();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        View view = inflater.inflate(R.layout.fragment_pg_list, container, false);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind( this, view );
        return view;
    }

    @Override
    protected void onInvisible() {

    }

    public void GetMallNewOrderList() {
        OkGo.<GetMallNewOrderListBean>get( "https://api.shop.example/QT/MallF/GetMallOrderList" )
                .headers( "AppRq", "1" )
                .headers( "Token", Constants.Token )
                .params( "status", getArguments().getString("value"))
                .params( "pageIndex", pageIndex + "" )
                .params( "pageSize", 10 )
                .execute( new JsonCallback<GetMallNewOrderListBean>() {
                    @Override
                    public void onSuccess(Response<GetMallNewOrderListBean> response) {
                        super.onSuccess( response );
                        // Dismiss is wrapped so that an exception from it is only logged and the
                        // list still gets updated.
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        GetMallNewOrderListBean orderListBean = response.body();
                        if (!orderListBean.getData().getList().isEmpty()) {
                            LLEmpty.setVisibility( View.GONE );
                            if (rvTxjlList != null) {
                                rvTxjlList.setEnabled( true );
                                rvTxjlList.loadMoreComplete();
                                rvTxjlList.setCanloadMore( true );
                            }
                            // Page 1 replaces the adapter with a new one over the fresh list;
                            // later pages hand their list to setDatas on the existing adapter.
                            if (pageIndex == 1) {
                                adapter = new OrderAdapter( context, orderListBean.getData().getList() );
                                rvTxjlList.setAdapter( adapter );
                            } else {
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    pageIndex--;
                                    rvTxjlList.loadMoreEnd();
                                    return;
                                } else {
                                    adapter.setDatas( orderListBean.getData().getList() );
                                }
                            }
                            // Reaching the server's last page stops further loading: with
                            // getTotalPageCount 3, the callback for page 3 disables load-more and
                            // marks the list finished.
                            if (pageIndex == response.body().getData().getTotalPageCount()) {
                                rvTxjlList.setCanloadMore( false );
                                rvTxjlList.loadMoreEnd();
                            }
                        } else {
                            // An empty page after the first rolls pageIndex back, e.g. an empty
                            // page 4 returns it to 3, while an empty first page takes the old
                            // cards away and shows LLEmpty; both cases stop load-more.
                            if (pageIndex != 1) {
                                pageIndex--;
                            } else {
                                LLEmpty.setVisibility( View.VISIBLE );
                                rvTxjlList.setAdapter( null );
                            }
                            rvTxjlList.setCanloadMore( false );
                            rvTxjlList.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<GetMallNewOrderListBean> response) {
                        super.onError( response );
                        // A failed page is asked for again on the next load-more.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (pageIndex != 1) {
                            pageIndex--;
                        }
                        rvTxjlList.loadMoreComplete();
                    }
                } );
    }
}
