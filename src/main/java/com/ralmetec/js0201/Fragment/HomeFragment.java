/*
 * Builds the home screen: a search button, an image carousel, a scrolling notice line, a grid of
 * mall-type entries and a paged two-column goods list requested with IsAward set to true. initData
 * shows one loading dialog and then starts four independent requests. Each success callback
 * dismisses that shared dialog if it is still showing, so the dialog closes when the first of them
 * succeeds rather than after all four. Taps on type entries, notices and the search icon open
 * other activities, passing ids and names taken from the server data. Paging of the goods list
 * lives in the page field: it is advanced on load-more and stepped back when a page brings
 * nothing.
 */
package com.ralmetec.js0201.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Activity.QDZQActivity;
import com.ralmetec.js0201.Activity.RQZQActivity;
import com.ralmetec.js0201.Activity.SearchGoodActivity;
import com.ralmetec.js0201.Activity.WebGGActivity;
import com.ralmetec.js0201.Adapter.HomeJXHWAdapter;
import com.ralmetec.js0201.Base.BaseLazyFragment;
import com.ralmetec.js0201.Bean.BannerBean;
import com.ralmetec.js0201.Bean.GetGoodsListBean;
import com.ralmetec.js0201.Bean.GetMallTypeListBean;
import com.ralmetec.js0201.Bean.NewNewsBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.View.ProgressView;
import com.ralmetec.js0201.View.VerticalTextview;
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

public class HomeFragment extends BaseLazyFragment {
    private RelativeLayout Ll;
    private GridLayout GLType;
    private WenguoyiRecycleView recyclerJPTJ;
    private ImageView imgSearch;
    private Banner homeBanner;
    private VerticalTextview tvGgTitle;
    private LinearLayout llGG;
    private Context context;
    private Dialog dialog;
    private String gGoid;

    private ArrayList<Integer> typeImg = new ArrayList<>();
    private ArrayList<String> typeTitle = new ArrayList<>();

    private HomeJXHWAdapter homeJXHWAdapter;

    /**
     * The 1-based page of the goods list last requested. Page 1 replaces the adapter, and higher
     * pages are passed to setDatas.
     */
    private int page = 1;
    /**
     * Holds the notice titles in the same order as the server list, so a tapped position in the
     * scrolling text can index that list.
     */
    private ArrayList<String> titleList = new ArrayList<>();


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.home_fragment_layout, container, false);
        Ll = view.findViewById(R.id.Ll);
        imgSearch = view.findViewById(R.id.img_search);
        homeBanner = view.findViewById(R.id.home_banner);
        llGG = view.findViewById(R.id.ll_GG);
        tvGgTitle = view.findViewById(R.id.tv_gonggao);
        GLType = view.findViewById(R.id.GL_type);
        recyclerJPTJ = view.findViewById(R.id.recycler_JPTJ);

        return view;
    }

    @Override
    protected void initPrepare() {

    }


    @Override
    protected void initData() {
        // The same dialog is dismissed by whichever request callback succeeds first. The goods
        // list's load-more and its error callback also show or dismiss it.
        dialog = Utils.showLoadingDialog(getActivity());
        dialog.show();
        NewNews();
        getLun();
        getType();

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
                // Advanced before the request; an empty response or a failed load steps it back.
                page++;
                dialog.show();
                loadGoodsList();
            }
        });
        loadGoodsList();
        // The search icon only opens the search screen; no data is passed to it.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchGoodActivity.class));
            }
        });
    }

    /**
     * Loads the carousel images and starts the banner. Entries with an empty image string are left
     * out of the list given to the banner, so it can show fewer pages than the server list holds.
     */
    private void getLun() {
        OkGo.<BannerBean>get("https://api.mall.example/QT/MallUF/GetCarouselImage").tag(this).headers("AppRq", "1").execute(new JsonCallback<BannerBean>() {
            @Override
            public void onSuccess(Response<BannerBean> response) {
                super.onSuccess(response);
                if (dialog != null && dialog.isShowing()){
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                BannerBean body = response.body();
                // When the server reports failure, the banner is left unconfigured, although the
                // dialog has already been dismissed above.
                if (body.isIsSuccess()) {
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < body.getData().getList().size(); i++) {
                        if (!TextUtils.isEmpty(body.getData().getList().get(i).getImage())){
                            strings.add(body.getData().getList().get(i).getImage());
                        }

                    }

                    homeBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    });
                    //设置图片加载器
                    homeBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The paths handed to this loader are the URL strings collected above,
                            // which is why the cast to String holds.
                            String url = (String) path;
                            Log.e("Home+++++", url + "");
                            ImageLoaderUtil.getInstance().loadImage(context, url, imageView);
                        }
                    });
                    homeBanner.setImages(strings);
                    homeBanner.setBannerAnimation(Transformer.DepthPage);
                    //设置自动轮播
                    homeBanner.isAutoPlay(true);
                    //设置轮播时间
                    homeBanner.setDelayTime(3000);
                    //设置指示器位置（当banner模式中有指示器时）
                    homeBanner.setIndicatorGravity(BannerConfig.CENTER);
                    //banner设置方法全部调用完毕时最后调用
                    homeBanner.start();


                }
            }
        });
    }

    /**
     * Rebuilds the mall-type grid from the server list. The grid is emptied before the request is
     * sent, so calling this again replaces the entries instead of duplicating them.
     */
    private void getType() {

        GLType.removeAllViews();
        typeTitle.clear();
        typeImg.clear();
        OkGo.<GetMallTypeListBean>get("https://api.mall.example/QT/MallUF/GetMallTypeList").tag(this).headers("AppRq", "1").execute(new JsonCallback<GetMallTypeListBean>() {
            @Override
            public void onSuccess(Response<GetMallTypeListBean> response) {
                super.onSuccess(response);
                if (dialog != null && dialog.isShowing()){
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                GetMallTypeListBean body = response.body();

                if (body.isIsSuccess()) {
                    //获取后台类型成功之后 设置布局
                    for (int i = 0; i < body.getData().getList().size(); i++) {
                        // Each type gets a fresh item view, and both its image and name views
                        // carry the type's MallType as their tag.
                        View view = View.inflate(context, R.layout.item_home_type_layout, null);
                        ImageView imageView = view.findViewById(R.id.img_type);
                        TextView tvTypeTitle = view.findViewById(R.id.tv_type);
                        ImageLoaderUtil.getInstance().loadImage(context, body.getData().getList().get(i).getImgUrl(), imageView);
                        tvTypeTitle.setText(body.getData().getList().get(i).getMallTypeName());
                        imageView.setTag(body.getData().getList().get(i).getMallType());
                        tvTypeTitle.setTag(body.getData().getList().get(i).getMallType());

                        // finalI is the index in the server list, not the position in the grid, so
                        // a skipped entry does not shift which type a later tap opens. Index 0
                        // opens QDZQActivity with only the MallType. Every other index opens
                        // RQZQActivity with the MallType and uses the type's name as the title.
                        int finalI = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (finalI ==0){
                                    startActivity(new Intent(context, QDZQActivity.class).putExtra("MallType", body.getData().getList().get(finalI).getMallType()));
                                }else
                                    startActivity(new Intent(context, RQZQActivity.class).putExtra("MallType", body.getData().getList().get(finalI).getMallType()).putExtra("title",body.getData().getList().get(finalI).getMallTypeName()));
                            }
                        });

                        // Entries whose name equals this literal are built but never added to the
                        // grid, so they cannot be tapped.
                        if (!tvTypeTitle.getText().toString().equals("VIP专区")){
                            GLType.addView(view);
                        }
                    }
                }

            }

        });
    }

    /**
     * Fetches the current page of goods, 10 at a time, and either shows it or appends it.
     * Load-more is re-enabled when data arrives and switched off at getTotalPageCount or when a
     * list comes back empty.
     */
    private void loadGoodsList() {
        OkGo.<GetGoodsListBean>get("https://api.mall.example/QT/MallUF/GetGoodsList")
                .tag(this).headers("AppRq", "1").params("IsAward", "true").params("pageIndex", page + "").params("pageSize", "10").execute(new JsonCallback<GetGoodsListBean>() {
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
                // A non-empty list first resets the footer and re-enables load-more, and only then
                // is the page applied.
                if (!response.body().getData().getList().isEmpty()) {
                    if (recyclerJPTJ != null) {
                        recyclerJPTJ.setEnabled(true);
                        recyclerJPTJ.loadMoreComplete();
                        recyclerJPTJ.setCanloadMore(true);
                    }

                    if (page == 1) {
                        // Page 1 builds a new adapter, replacing whatever list was shown before,
                        // and later pages go to setDatas on that adapter.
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

                    // For example, with getTotalPageCount 5, showing page 5 turns load-more off,
                    // while a response for pages 1 to 4 leaves it on.
                    if (page == response.body().getData().getTotalPageCount()) {
                        recyclerJPTJ.setCanloadMore(false);
                        recyclerJPTJ.loadMoreEnd();
                    }

                } else {
                    // An empty list after a load-more, such as page 6, returns page to 5. An empty
                    // first page stays at 1 and shows no goods.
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
                // The load-more is completed rather than ended, so scrolling to the footer again
                // retries the same page.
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

    /**
     * Fills the scrolling notice line. The timing, tap handler and titles are set, and auto scroll
     * started, only when the request succeeds and the list is non-empty. Any exception while doing
     * so is printed, and the line is left as it was.
     */
    private void NewNews() {
        OkGo.<NewNewsBean>get("https://api.mall.example/QT/NoticeF/GetNewsList")
                .tag(this).headers("AppRq", "1").execute(new JsonCallback<NewNewsBean>() {
            @Override
            public void onSuccess(Response<NewNewsBean> response) {
                super.onSuccess(response);
                if (dialog != null && dialog.isShowing()){
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                NewNewsBean newNewsBean = response.body();
                if (newNewsBean.isIsSuccess()) {
                    try {
                        if (!newNewsBean.getData().getList().isEmpty()){
                            // Each title stays on screen for 3000 ms, and the switch animation
                            // between titles takes 300 ms.
                            tvGgTitle.setTextStillTime(3000);
                            tvGgTitle.setAnimTime(300);
                            tvGgTitle.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The tapped position indexes the response list. Its OID is
                                    // passed as a string under the type key, together with a fixed
                                    // title for the detail screen.
                                    startActivity(new Intent(context,WebGGActivity.class).putExtra("type",newNewsBean.getData().getList().get(position).getOID()+"").putExtra("title","公告详情"));
                                }
                            });
                            for (int i = 0; i < newNewsBean.getData().getList().size(); i++) {
                                // Each title is passed through Utils.Html2Text before it is added
                                // for display.
                                titleList.add(Utils.Html2Text(newNewsBean.getData().getList().get(i).getTitle().toString()));
                            }

                            tvGgTitle.setTextList(titleList);
                            tvGgTitle.startAutoScroll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }
}
