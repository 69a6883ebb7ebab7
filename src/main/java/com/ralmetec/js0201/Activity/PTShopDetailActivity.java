/*
 * Shows a group-buy promotion product screen and starts the purchase from it. The intent's "id"
 * extra keys three things: the embedded web detail page, the product-info request and the order
 * screen that opens next. GetGoodsInfo fills the banner, title, price and stock from the server.
 * The buy row opens a spec panel where a count is picked, and the panel's button posts that count
 * through OnlyBuy. On success, the "oid" extra read in initData chooses between a plain order
 * screen and a join-group order screen.
 */
package com.ralmetec.js0201.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.CancelCollectBean;
import com.ralmetec.js0201.Bean.GetPromotionGoodsInfoBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.ImageLoaderUtil;
import com.ralmetec.js0201.http.JsonCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PTShopDetailActivity extends BaseActivity {
    private ImageView imgBack;
    private Banner shopBanner;
    private TextView tvTitle,tvPrice,tvGg,tvYF,tvKC;
    private LinearLayout llShopDetail,llLJGM,llGuiGe,llShopGuigeContent,llCount;
    private ImageView imgGg,imgGgShop,imgGgClose,imgJia,imgJian;
    private TextView tvGgPrice,tvGgDec,tvShopnow,tvCount;
    /**
     * Set from the product-info response when it reports success.
     */
    private GetPromotionGoodsInfoBean.DataBean data;
    private AgentWeb mAgentWeb;
    /**
     * The "oid" intent extra. Empty or null means a plain purchase; otherwise the user is joining
     * an existing group, which changes both the button label and the screen opened after purchase.
     */
    private String oid;
    @Override
    protected void initview() {
        shopBanner = findViewById(R.id.shop_banner);
        tvPrice = findViewById(R.id.tv_price);
        tvTitle = findViewById(R.id.tv_title);
        tvGg = findViewById(R.id.tv_gg);
        imgGg = findViewById(R.id.img_gg);
        tvYF = findViewById(R.id.tv_YF);
        tvKC = findViewById(R.id.tv_KC);
        llShopDetail = findViewById(R.id.ll_shop_detail);
        llLJGM = findViewById(R.id.ll_LJGM);
        imgBack = findViewById(R.id.imgBack);
        llGuiGe = findViewById(R.id.ll_GuiGe);
        imgGgShop = findViewById(R.id.img_gg_shop);
        tvGgPrice = findViewById(R.id.tv_gg_price);
        tvGgDec = findViewById(R.id.tv_gg_dec);
        imgGgClose = findViewById(R.id.img_gg_close);
        llShopGuigeContent = findViewById(R.id.ll_shop_guige_content);
        llCount = findViewById(R.id.ll_count);
        imgJian = findViewById(R.id.img_jian);
        tvCount = findViewById(R.id.tv_count);
        imgJia = findViewById(R.id.img_jia);
        tvShopnow = findViewById(R.id.tv_Shopnow);
    }
    @Override
    protected int setthislayout() {
        return R.layout.activity_pt_shop_detail;
    }

    @Override
    protected void initListener() {
        // Logs the same detail address that the web view loads below, without the token parameter.
        Log.e("mAgentWeb","https://www.shop-host.example/PluginView/Qt/phone/1/Detail.html?oid="+getIntent().getStringExtra("id"));
        // The detail page fills llShopDetail (MATCH_PARENT in both directions). It is
        // requested with the promotion id and the current token as query parameters.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llShopDetail,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go("https://www.shop-host.example/PluginView/Qt/phone/1/Detail.html?oid="+getIntent().getStringExtra("id")+"&token="+Constants.Token);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

      // Opens the spec panel (llGuiGe) and labels its confirm button from oid: the buy-now text
      // when oid is empty, the join-group text otherwise.
      llLJGM.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // OnlyBuy runs from tvShopnow only while TypeNow is true, so it is set here each
              // time the panel is opened.
              TypeNow=true;
              if (TextUtils.isEmpty(oid)){
                  tvShopnow.setText("立即购买");
              }else{
                  tvShopnow.setText("参与拼团");
              }

              llGuiGe.setVisibility(View.VISIBLE);
          }
      });
      tvShopnow.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (TypeNow){
                  OnlyBuy();
              }
          }
      });
      // Increments have no upper bound here; the stock shown in tvKC is not compared with the
      // count.
      imgJia.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              shopCount++;
              tvCount.setText(shopCount+"");
          }
      });
        imgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the count at 1 or more. With 2, a tap lowers it to 1; further taps are
                // ignored.
                if (shopCount>1){
                    shopCount--;
                    tvCount.setText(shopCount+"");
                }

            }
        });
        imgGgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llGuiGe.setVisibility(View.GONE);
            }
        });
    }
    @Override
    protected void initData() {
        GetGoodsInfo();
        // OkGo's execute is asynchronous and the info callback never reads oid, so reading oid
        // after starting the request changes nothing.
        oid=getIntent().getStringExtra("oid");
        if (!TextUtils.isEmpty(oid)){
                 tvShopnow.setText("参与拼团");
        }

    }
    /**
     * Quantity sent as "Count" by OnlyBuy; it starts at 1 and the minus button never takes it
     * below 1.
     */
    int shopCount=1;
    private boolean TypeNow=true;
    private void GetGoodsInfo() {
        // tag(this) ties the request to this activity in OkGo. The "AppRq" header and the "id"
        // extra as PromotionOID are sent; the body is parsed into GetPromotionGoodsInfoBean by
        // JsonCallback.
        OkGo.<GetPromotionGoodsInfoBean>get("https://www.shop-host.example/QT/MallUF/GetPromotionGoodsInfo")
                .tag(this)
                .headers("AppRq","1")
                .params("PromotionOID",getIntent().getStringExtra("id"))
                .execute(new JsonCallback<GetPromotionGoodsInfoBean>() {
                    @Override
                    public void onSuccess(Response<GetPromotionGoodsInfoBean> response) {
                        super.onSuccess(response);
                        // When isIsSuccess is false, no view is updated and the screen keeps its
                        // layout defaults.
                        if (response.body().isIsSuccess()){
                          data=response.body().getData();
                            List<String> list=new ArrayList<>();
                            // ImgList is a comma-separated string. "a.jpg,b.jpg" gives two banner
                            // pages, while an empty string still yields one empty entry.
                            String[] banner = response.body().getData().getGoodsInfo().getGoods().getImgList().split(",");
                            for (int i = 0; i < banner.length; i++) {
                                // The first image also goes into the spec-panel thumbnail
                                // (imgGgShop) on each pass of the loop.
                                ImageLoaderUtil.getInstance().loadImage(context,banner[0],imgGgShop);
                                list.add(banner[i]);
                            }
                            // The banner hands back each entry of list as an Object, and the cast
                            // to String holds because list contains only Strings.
                            shopBanner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    String banner = (String)path;
                                    Log.e("Home+++++","" + banner);
                                    ImageLoaderUtil.getInstance().loadImage(context,banner,imageView);
                                }
                            });
                            //设置图片集合
                            shopBanner.setImages(list);
                            //设置banner动画效果
                            shopBanner.setBannerAnimation(Transformer.DepthPage);
//                设置自动轮播
                            shopBanner.isAutoPlay(true);
//                设置轮播时间
                            shopBanner.setDelayTime(3000);
//                设置指示器位置（当banner模式中有指示器时）
                            shopBanner.setIndicatorGravity(BannerConfig.CENTER);
//                      banner设置方法全部调用完毕时最后调用
                            shopBanner.start();


                            tvTitle.setText(response.body().getData().getGoodsInfo().getGoods().getName());
                            // The same price, prefixed with the yuan sign, appears in both the
                            // page header and the spec panel.
                            tvPrice.setText("¥"+response.body().getData().getGoodsInfo().getGoods().getPrice());

                            tvGgPrice.setText("¥"+response.body().getData().getGoodsInfo().getGoods().getPrice());

                            // The stock number is joined with "" so it becomes text, since setText
                            // with an int would be read as a resource id.
                            tvKC.setText(response.body().getData().getGoodsInfo().getGoods().getStockNumber()+"");




                        }
                    }
                });
    }

    private void OnlyBuy() {
        // Posts the goods id taken from the "Gid" extra (not "id"), the current shopCount as a
        // string and an empty GuiGe value. The response is parsed as CancelCollectBean.
        OkGo.<CancelCollectBean>post("https://www.shop-host.example/QT/MallF/OnlyBuy")
                .tag(this)
                .headers("AppRq","1")
                .params("GoodsOID",getIntent().getStringExtra("Gid"))
                .params("Count",shopCount+"")
                .params("GuiGe","")
                .execute(new JsonCallback<CancelCollectBean>() {
                    @Override
                    public void onSuccess(Response<CancelCollectBean> response) {
                        super.onSuccess(response);
                        // The server's message is shown as a toast whether or not the purchase
                        // succeeded.
                        EasyToast.showShort(context,response.body().getErrorMsg());
                        if (response.body().isIsSuccess()){
                            llGuiGe.setVisibility(View.GONE);
                            // After success, the panel is hidden and the next screen depends on
                            // oid. With no oid, only "id" is passed to PTSubmitOrderActivity.
                            if (TextUtils.isEmpty(oid)){
                                startActivity(new Intent(context, PTSubmitOrderActivity.class)
                                        .putExtra("id",getIntent().getStringExtra("id")));
                            }else{
                                // When joining a group, the order screen also receives the "oid"
                                // extra, read again from the intent.
                                startActivity(new Intent(context, CYPTSubmitOrderActivity.class)
                                        .putExtra("id",getIntent().getStringExtra("id"))
                                        .putExtra("oid",getIntent().getStringExtra("oid")));
                            }

                        }
                    }
                });
    }
}
