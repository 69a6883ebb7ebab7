/*
 * Shows the detail screen for the goods whose id comes in the intent's "id" extra. It loads an
 * HTML detail page into an AgentWeb view and fetches goods info to fill the banner, title, price,
 * stock and a spec selector. llJRGWC and llLJGM both open the llGuiGe panel and set TypeNow, which
 * decides whether confirming with tvShopnow posts to AddBuyCar or to OnlyBuy. The spec buttons
 * built by NotifiType record one chosen value per group in GUIGE and GUIGEName. That selection is
 * sent as GuiGe, and shopCount, changed by imgJia and imgJian, is sent as Count.
 */
package com.ralmetec.js0201.Activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.CancelCollectBean;
import com.ralmetec.js0201.Bean.GetGoodsInfoBean;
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

public class ShopDetailActivity extends BaseActivity {
    private Banner shopBanner;
    private TextView tvPrice, tvTitle, tvYF, tvKC;
    private LinearLayout llShopDetail, llGWC, llJRGWC, llLJGM, llGuiGe, llShopGuigeContent, llCount;
    private ImageView imgBack, imgGgShop, imgGgClose, imgJia, imgJian;
    private TextView tvGgPrice, tvGgDec, tvCount, tvShopnow;

    private AgentWeb mAgentWeb;
    /**
     * Stays null until GetGoodsInfo gets a successful response, and the confirm handler returns
     * early while it is null.
     */
    private GetGoodsInfoBean.DataBean data;
    /**
     * Quantity sent as Count; it starts at 1, imgJian keeps it at 1 or more, and imgJia has no
     * upper limit.
     */
    int shopCount = 1;
    /**
     * True makes confirm call OnlyBuy, false makes it call AddBuyCar; it defaults to true so buy
     * mode applies until llJRGWC is tapped.
     */
    private boolean TypeNow = true;
    /**
     * Holds one entry per spec group, at that group's position, starting with the group's first
     * value and replaced when a button in the group is clicked.
     */
    ArrayList<String> GUIGE = new ArrayList<>();
    /**
     * Always set together with GUIGE to the same name; the confirm check, AddBuyCar and OnlyBuy
     * read only this list.
     */
    ArrayList<String> GUIGEName = new ArrayList<>();


    @Override
    protected int setthislayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initview() {
        // Every view field used by the listeners and callbacks below is bound here, so these
        // lookups must run before any of them fire.
        shopBanner = (Banner) findViewById(R.id.shop_banner);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvYF = (TextView) findViewById(R.id.tv_YF);
        tvKC = (TextView) findViewById(R.id.tv_KC);
        llShopDetail = (LinearLayout) findViewById(R.id.ll_shop_detail);
        llGWC = (LinearLayout) findViewById(R.id.ll_GWC);
        llJRGWC = (LinearLayout) findViewById(R.id.ll_JRGWC);
        llLJGM = (LinearLayout) findViewById(R.id.ll_LJGM);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        llGuiGe = (LinearLayout) findViewById(R.id.ll_GuiGe);
        imgGgShop = (ImageView) findViewById(R.id.img_gg_shop);
        tvGgPrice = (TextView) findViewById(R.id.tv_gg_price);
        tvGgDec = (TextView) findViewById(R.id.tv_gg_dec);
        imgGgClose = (ImageView) findViewById(R.id.img_gg_close);
        llShopGuigeContent = (LinearLayout) findViewById(R.id.ll_shop_guige_content);
        llCount = (LinearLayout) findViewById(R.id.ll_count);
        imgJian = (ImageView) findViewById(R.id.img_jian);
        tvCount = (TextView) findViewById(R.id.tv_count);
        imgJia = (ImageView) findViewById(R.id.img_jia);
        tvShopnow = (TextView) findViewById(R.id.tv_Shopnow);
    }

    @Override
    protected void initListener() {
        Log.e("mAgentWeb", "https://www.mall-api.example/PluginView/Qt/phone/1/Detail.html?oid=" + getIntent().getStringExtra("id"));
        // Embeds the web detail page in llShopDetail at full size, passing the intent id as oid
        // and Constants.Token as token in the query string.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llShopDetail, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go("https://www.mall-api.example/PluginView/Qt/phone/1/Detail.html?oid=" + getIntent().getStringExtra("id") +
                        "&token=" + Constants.Token);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens ShopCarActivity without passing any goods data.
        llGWC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ShopCarActivity.class));
            }
        });
        // Switches the shared panel into cart mode and relabels the confirm button "加入购物车" (add to
        // cart); quantity and spec choices stay as they were.
        llJRGWC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeNow = false;
                tvShopnow.setText("加入购物车");
                llGuiGe.setVisibility(View.VISIBLE);
            }
        });
        // Switches the same panel into buy mode with the label "立即购买" (buy now).
        llLJGM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeNow = true;
                tvShopnow.setText("立即购买");
                llGuiGe.setVisibility(View.VISIBLE);
            }
        });
        tvShopnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming goes ahead when the goods have no spec groups, or once at least one
                // spec value has been recorded. NotifiType records the first value of every group,
                // so this only blocks before the buttons were built. It also relies on data having
                // been set by GetGoodsInfo, so before that nothing happens.
                if (data == null) {
                    return;
                }
                // Example: goods with an empty SpecificationMode proceed with no specs chosen,
                // while goods with two groups proceed once NotifiType has put two entries in
                // GUIGEName.
                if (data.getGoodsInfo().getSpecificationMode() == null || data.getGoodsInfo().getSpecificationMode().isEmpty() || !GUIGEName.isEmpty()) {
                    if (TypeNow) {
                        OnlyBuy();
                    } else {
                        AddBuyCar();
                    }
                } else {
                    // Shown only when the goods have spec groups but no value has been recorded
                    // yet.
                    EasyToast.showShort(context, "请选中规格");
                }
            }
        });
        imgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is not compared with the stock shown in tvKC.
                shopCount++;
                tvCount.setText(shopCount + "");

            }
        });
        imgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the click does nothing, so Count never drops below 1.
                if (shopCount > 1) {
                    shopCount--;
                    tvCount.setText(shopCount + "");
                }

            }
        });
        imgGgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; TypeNow, shopCount and the chosen specs are kept for the
                // next time it opens.
                llGuiGe.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the goods info request that fills the screen and sets data.
        GetGoodsInfo();
    }

    private void GetGoodsInfo() {
        // GET request tagged with this activity, with header AppRq=1 and the intent id as OID.
        OkGo.<GetGoodsInfoBean>get("https://www.mall-api.example/QT/MallUF/GetGoodsInfo")
                .tag(this)
                .headers("AppRq", "1")
                .params("OID", getIntent().getStringExtra("id"))
                .execute(new JsonCallback<GetGoodsInfoBean>() {
                    @Override
                    public void onSuccess(Response<GetGoodsInfoBean> response) {
                        super.onSuccess(response);
                        // Nothing on screen changes when the server reports failure, and data
                        // stays null.
                        if (response.body().isIsSuccess()) {
                            data = response.body().getData();
                            List list = new ArrayList();
                            // ImgList is a comma-separated list of image URLs: "a.jpg,b.jpg" gives
                            // two banner pages, and imgGgShop shows a.jpg.
                            String[] split = response.body().getData().getGoodsInfo().getGoods().getImgList().split(",");
                            for (int i = 0; i < split.length; i++) {
                                // Loads split[0] on every pass, so the panel thumbnail always
                                // shows the first image.
                                ImageLoaderUtil.getInstance().loadImage(context, split[0], imgGgShop);
                                list.add(split[i]);
                            }
                            shopBanner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // The cast holds because only Strings from split were put into
                                    // list.
                                    String imageurl = (String) path;
                                    Log.e("Home+++++", "" + imageurl);
                                    ImageLoaderUtil.getInstance().loadImage(context, imageurl, imageView);
                                }
                            });
                            shopBanner.setImages(list);
                            //设置banner动画效果
                            shopBanner.setBannerAnimation(Transformer.DepthPage);
                            shopBanner.isAutoPlay(true);
                            // Waits 3000 ms between automatic slides.
                            shopBanner.setDelayTime(3000);
                            shopBanner.setIndicatorGravity(BannerConfig.CENTER);
                            //banner设置方法全部调用完毕时最后调用
                            shopBanner.start();
                            tvTitle.setText(response.body().getData().getGoodsInfo().getGoods().getName());
                            tvPrice.setText("¥" + response.body().getData().getGoodsInfo().getGoods().getPrice());
                            tvKC.setText(response.body().getData().getGoodsInfo().getGoods().getStockNumber() + "");
                            // Spec buttons are built only when a spec list exists; an empty list
                            // builds no groups and leaves GUIGEName empty.
                            if (data.getGoodsInfo().getSpecificationMode() != null) {
                                NotifiType();
                            }
                        }
                    }
                });
    }

    /**
     * Builds one item_shop_guige row per spec group and one item_guige button per value in it. The
     * first value of each group is appended to GUIGE and GUIGEName, so list index i matches group
     * i. The click handlers depend on this because they overwrite entries by group index with
     * set(finalI, ...).
     */
    public void NotifiType() {
        // Clears rows from any earlier build so groups are not shown twice.
        llShopGuigeContent.removeAllViews();
        for (int i = 0; i < data.getGoodsInfo().getSpecificationMode().size(); i++) {
            LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.item_shop_guige, null);
            TextView tvGuiGeName = (TextView) linearLayout.findViewById(R.id.tv_guige_name);
            GridLayout gl_guige_content = (GridLayout) linearLayout.findViewById(R.id.gl_guige_content);
            tvGuiGeName.setText(data.getGoodsInfo().getSpecificationMode().get(i).getName());
            gl_guige_content.removeAllViews();
            for (int j = 0; j < data.getGoodsInfo().getSpecificationMode().get(i).getListGuiGe().size(); j++) {
                LinearLayout linearLayout1 = (LinearLayout) View.inflate(this, R.layout.item_guige, null);
                Button btGuiGe = (Button) linearLayout1.findViewById(R.id.button);
                if (j == 0) {
                    GUIGE.add(data.getGoodsInfo().getSpecificationMode().get(i).getListGuiGe().get(j).getName());
                    GUIGEName.add(data.getGoodsInfo().getSpecificationMode().get(i).getListGuiGe().get(j).getName());
                }
                btGuiGe.setText(data.getGoodsInfo().getSpecificationMode().get(i).getListGuiGe().get(j).getName());
                // Copies the loop indices into effectively final locals so the anonymous listener
                // can capture this button's group and value.
                int finalI = i;
                int finalJ = j;
                btGuiGe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Replaces this group's entry; for example, clicking "M" in group 1 turns
                        // GUIGEName ["Red","S"] into ["Red","M"].
                        GUIGEName.set(finalI, (data.getGoodsInfo().getSpecificationMode().get(finalI).getListGuiGe().get(finalJ).getName()));
                        GUIGE.set(finalI, data.getGoodsInfo().getSpecificationMode().get(finalI).getListGuiGe().get(finalJ).getName());
                        // Goes through this group's grid only, giving the button whose text equals
                        // the new choice bg_button and every other button bg_button_no; rows of
                        // other groups keep their look.
                        for (int i = 0; i < gl_guige_content.getChildCount(); i++) {
                            View childAt = gl_guige_content.getChildAt(i);
                            Button childButton = (Button) childAt.findViewById(R.id.button);
                            if (childButton.getText().equals(GUIGEName.get(finalI))) {
                                Log.e("aaa", GUIGEName.get(finalI));
                                childButton.setBackground(getResources().getDrawable(R.drawable.bg_button));
                            } else
                                childButton.setBackground(getResources().getDrawable(R.drawable.bg_button_no));
                        }
                        StringBuffer guige = new StringBuffer();
                        StringBuffer guigename = new StringBuffer();
                        for (int i = 0; i < GUIGE.size(); i++) {
                            if (i == 0) {
                                guige.append(GUIGE.get(i));
                                guigename.append(GUIGEName.get(i));
                            } else {
                                guige.append("," + GUIGE.get(i));
                                guigename.append("," + GUIGEName.get(i));
                            }
                        }

                    }
                });
                // Each button goes into the group's GridLayout, and each group row goes into
                // llShopGuigeContent under the panel.
                gl_guige_content.addView(linearLayout1);
            }
            llShopGuigeContent.addView(linearLayout);
        }
    }

    /**
     * Joins GUIGEName with commas, with no leading comma; ["Red","XL"] becomes "Red,XL".
     */
    private void AddBuyCar() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < GUIGEName.size(); i++) {
            if (i == 0) {
                buffer.append(GUIGEName.get(i));
            } else {
                buffer.append("," + GUIGEName.get(i));
            }
        }
        // POST with the intent id as GoodsOID, the joined specs as GuiGe and shopCount as Count.
        OkGo.<CancelCollectBean>post("https://www.mall-api.example/QT/MallF/AddBuyCar")
                .tag(this)
                .headers("AppRq", "1")
                .params("GoodsOID", getIntent().getStringExtra("id"))
                .params("GuiGe", buffer.toString())
                .params("Count", "" + shopCount)
                .execute(new JsonCallback<CancelCollectBean>() {
                    @Override
                    public void onSuccess(Response<CancelCollectBean> response) {
                        super.onSuccess(response);
                        // The server's ErrorMsg is toasted on every response, success or not.
                        EasyToast.showShort(context, response.body().getErrorMsg());
                        if (response.body().isIsSuccess()) {
                            // Only success closes the panel; quantity and spec choices are kept.
                            llGuiGe.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Builds GuiGe the same way as AddBuyCar, from GUIGEName joined with commas.
     */
    private void OnlyBuy() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < GUIGEName.size(); i++) {
            if (i == 0) {
                buffer.append(GUIGEName.get(i));
            } else {
                buffer.append("," + GUIGEName.get(i));
            }
        }
        // Same parameters as AddBuyCar, sent to OnlyBuy.
        OkGo.<CancelCollectBean>post("https://www.mall-api.example/QT/MallF/OnlyBuy")
                .tag(this)
                .headers("AppRq", "1")
                .params("GoodsOID", getIntent().getStringExtra("id"))
                .params("GuiGe", buffer.toString())
                .params("Count", "" + shopCount)
                .execute(new JsonCallback<CancelCollectBean>() {
                    @Override
                    public void onSuccess(Response<CancelCollectBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context, response.body().getErrorMsg());
                        if (response.body().isIsSuccess()) {
                            llGuiGe.setVisibility(View.GONE);
                            // On success it hides the panel and opens SubmitOrderActivity without
                            // extras.
                            startActivity(new Intent(context, SubmitOrderActivity.class));
                        }
                    }
                });
    }
}
