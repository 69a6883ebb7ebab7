/*
 * Shows a shop category screen: a carousel banner at the top, a vertical list of goods categories,
 * and a two-column grid of goods for the selected category that loads ten goods per page. initData
 * sets up both lists and starts two independent requests, one for banner images and one for
 * categories. When categories arrive, the first is marked checked, its OID goes into the static
 * Type1OID, and loadGoodsList fetches page one; tapping another category repeats this. pageIndex
 * is shared between the load-more listener and the goods response handler, which steps it back
 * when a later page comes back empty.
 */
package com.ralmetec.js0201.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.TypeAdapter;
import com.ralmetec.js0201.Adapter.TypeShopAdapter;
import com.ralmetec.js0201.Base.BaseLazyFragment;
import com.ralmetec.js0201.Bean.BannerBean;
import com.ralmetec.js0201.Bean.GetGoodsListBean;
import com.ralmetec.js0201.Bean.GetGoodsTypeBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.SakuraLinearLayoutManager;
import com.ralmetec.js0201.View.WenguoyiRecycleView;
import com.ralmetec.js0201.http.JsonCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.fangx.haorefresh.LoadMoreListener;

public class TypeSPFragment extends BaseLazyFragment {
    private Context context;
    /**
     * 1-based page number sent as pageIndex. It is reset to 1 on each category change, raised by
     * one per load-more, and lowered again when a later page returns no goods, so the same page is
     * requested next time.
     */
    private int pageIndex = 1;

    /**
     * A new adapter is created on each page-1 response; later pages go through setDatas on this
     * instance, so it must exist before any page above 1 is handled.
     */
    private TypeShopAdapter typeShopAdapter;

    @Override
    protected void initPrepare() {

    }


    @Override
    protected void onInvisible() {
    }

    @BindView(R.id.recycler_type)
    WenguoyiRecycleView recyclerType;
    /**
     * OID of the selected category, read by loadGoodsList as GoodsTypeOID. Being static, it is
     * shared by every instance of this fragment; it stays empty until the category request
     * succeeds.
     */
    public static String Type1OID = "";


    @Override
    protected void initData() {

        // Categories use a single vertical list, while goods use a GridLayoutManager with span
        // count 2, so goods fill two columns per row.
        SakuraLinearLayoutManager typeLayoutManager = new SakuraLinearLayoutManager(context);
        typeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerType.setLayoutManager(typeLayoutManager);
        recyclerType.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager goodsLayoutManager = new GridLayoutManager(context, 2);
        goodsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerTypeSp.setLayoutManager(goodsLayoutManager);
        recyclerTypeSp.setItemAnimator(new DefaultItemAnimator());
        // This progress view is the footer recyclerTypeSp shows while a load-more request runs.
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        recyclerTypeSp.setFootLoadingView(progressView);

        recyclerTypeSp.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance before requesting, because loadGoodsList sends the current pageIndex;
                // e.g. after page 1 is shown, reaching the end requests page 2.
                pageIndex += 1;
                loadGoodsList();
            }
        });

        // The two requests do not depend on each other; goods are fetched only once getType has a
        // category to select.
        getLun();
        getType("", "");

    }

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recycler_type_sp)
    WenguoyiRecycleView recyclerTypeSp;
    Unbinder unbinder;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is assigned only here, and initData and the callbacks use it for layout
        // managers, the progress view and adapters.
        context = getActivity();
        return inflater.inflate(R.layout.type_sp_fragment_layout, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; initData and the callbacks read those
        // fields, and unbinder keeps the handle that clears them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Requests the category list with an empty ParentOID. On success with at least one category,
     * the first is checked and its goods are loaded; the adapter is attached even when the list is
     * empty.
     */
    private void getType(String DicName, String Sort) {
        OkGo.<GetGoodsTypeBean>get("https://shop.example/QT/MallUF/GetGoodsType")//调用get方封装的的请求协议
                .tag(this)
                .headers("AppRq", "1")
                .params("ParentOID", "")
                .execute(new JsonCallback<GetGoodsTypeBean>() {
                    @Override
                    public void onSuccess(Response<GetGoodsTypeBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            if(!response.body().getData().getList().isEmpty()){
                                // A new category starts again from page 1, which makes
                                // loadGoodsList build a fresh goods adapter instead of updating
                                // the old one.
                                pageIndex = 1;
                                Type1OID = response.body().getData().getList().get(0).getOID();
                                response.body().getData().getList().get(0).setCheck(true);
                                loadGoodsList();
                            }
                            TypeAdapter adapter = new TypeAdapter(context, response.body().getData().getList());
                            recyclerType.setAdapter(adapter);
                            recyclerType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    pageIndex = 1;
                                    Type1OID = response.body().getData().getList().get(position).getOID();
                                    loadGoodsList();
                                    //改变图标
                                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                                        // Exactly one item ends up checked; e.g. tapping position
                                        // 2 of 4 sets item 2 and clears items 0, 1 and 3.
                                        if (i == position) {
                                            adapter.getDatas().get(i).setCheck(true);
                                        } else {
                                            adapter.getDatas().get(i).setCheck(false);
                                        }
                                    }
                                    // Redraws every row so the changed check flags show on all
                                    // categories.
                                    adapter.notifyDataSetChanged();

                                }
                            });
                        }
                    }
                });
    }

    @BindView(R.id.LL_empty)
    RelativeLayout LL_empty;

    /**
     * Fetches one page of ten goods for Type1OID at pageIndex. Page 1 builds a new adapter; later
     * pages hand their list to the existing adapter through setDatas.
     */
    private void loadGoodsList() {
        OkGo.<GetGoodsListBean>get("https://shop.example/QT/MallUF/GetGoodsList")
                .tag(this)
                .headers("AppRq","1")
                .params("IsAward","true")
                .params("GoodsTypeOID",Type1OID)
                .params("pageIndex", pageIndex + "")
                .params("pageSize", "10")
                .execute(new JsonCallback<GetGoodsListBean>() {
                    @Override
                    public void onSuccess(Response<GetGoodsListBean> response) {
                        super.onSuccess(response);
                        // A non-empty page hides the empty view, finishes the footer and
                        // re-enables load-more before the page is applied.
                        if (!response.body().getData().getList().isEmpty()) {
                            LL_empty.setVisibility(View.GONE);
                            recyclerTypeSp.setVisibility(View.VISIBLE);
                            if (recyclerTypeSp != null) {
                                recyclerTypeSp.setEnabled(true);
                                recyclerTypeSp.loadMoreComplete();
                                recyclerTypeSp.setCanloadMore(true);
                            }
                            if (pageIndex == 1) {
                                typeShopAdapter = new TypeShopAdapter(context, response.body().getData().getList());
                                recyclerTypeSp.setAdapter(typeShopAdapter);
                            } else {
                                if (response.body().getData().getList() == null || response.body().getData().getList().isEmpty()) {
                                    pageIndex -= 1;
                                    recyclerTypeSp.loadMoreEnd();
                                    return;
                                }
                                typeShopAdapter.setDatas(response.body().getData().getList());
                            }
                            // When the page just shown is the last one, load-more is turned off;
                            // e.g. with getTotalPageCount 3, the response for page 3 ends paging.
                            if (pageIndex == response.body().getData().getTotalPageCount()) {
                                recyclerTypeSp.setCanloadMore(false);
                                recyclerTypeSp.loadMoreEnd();
                            }
                        } else {
                            // An empty later page means nothing lies past the previous one, so
                            // pageIndex steps back; e.g. an empty page 4 leaves pageIndex at 3.
                            // Only an empty first page shows LL_empty in place of the grid. In
                            // both cases paging stops.
                            if (pageIndex != 1) {
                                pageIndex -= 1;
                            } else {
                                LL_empty.setVisibility(View.VISIBLE);
                                recyclerTypeSp.setVisibility(View.GONE);
                            }
                            recyclerTypeSp.setCanloadMore(false);
                            recyclerTypeSp.loadMoreEnd();
                        }
                    }
                });
    }

    @BindView(R.id.home_banner)
    Banner home_banner;

    /**
     * Loads the carousel. Image strings that are null or empty are skipped through
     * TextUtils.isEmpty, and the rest become the banner's image list.
     */
    private void getLun() {
        OkGo.<BannerBean>get("https://shop.example/QT/MallUF/GetCarouselImage")
                .tag(this)
                .headers("AppRq","1")
                .execute(new JsonCallback<BannerBean>() {
                    @Override
                    public void onSuccess(Response<BannerBean> response) {
                        super.onSuccess(response);
                        BannerBean getBannerBean = response.body();
                        if (getBannerBean.isIsSuccess()) {
                            List<String> listbanner = new ArrayList<>();
                            for (int i = 0; i < getBannerBean.getData().getList().size(); i++) {
                                if (!TextUtils.isEmpty(getBannerBean.getData().getList().get(i).getImage())) {
                                    listbanner.add(getBannerBean.getData().getList().get(i).getImage());
                                }
                            }
                            home_banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                }
                            });
                            home_banner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // The cast holds because setImages receives a List of String,
                                    // so each path passed here is one of those image strings.
                                    String url = (String) path;
                                    Log.e("Home+++++", "" + url);
                                    ImageLoaderUtil.getInstance().loadImage(context, url, imageView);
                                }
                            });
                            home_banner.setImages(listbanner);
                            // The banner auto-plays with the DepthPage transition, 3000 ms between
                            // slides and a centred indicator; start() is called last, after the
                            // images, loader and settings are set.
                            home_banner.setBannerAnimation(Transformer.DepthPage);//动画
                            home_banner.isAutoPlay(true);// 是否自动轮播
                            home_banner.setDelayTime(3000); // 自动轮播间隔时间
                            home_banner.setIndicatorGravity(BannerConfig.CENTER); // 指示器的位置
                            home_banner.start();
                        }
                    }
                });
    }
}
