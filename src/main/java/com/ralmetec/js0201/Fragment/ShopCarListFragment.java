/*
 * Shows the shopping cart, lets the user select items, and either deletes the selected ones or
 * submits them for an order. The adapter's item list holds all selection state. The select-all box
 * and the item rows change it and then broadcast "shopcar", and the receiver recounts the selected
 * items and the total price from that list. CartIndex loads the cart and replaces the adapter and
 * totals; it runs on every resume and after a successful delete. The manage button flips isEdit,
 * which switches the bottom bar between checkout and delete.
 */
package com.ralmetec.js0201.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Activity.SubmitOrderActivity;
import com.ralmetec.js0201.Adapter.ShopCarListAdapter;
import com.ralmetec.js0201.Base.BaseLazyFragment;
import com.ralmetec.js0201.Bean.CancelCollectBean;
import com.ralmetec.js0201.Bean.CartDelBean;
import com.ralmetec.js0201.Bean.CartIndexBean;
import com.ralmetec.js0201.Bean.SubmitShopCarBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.http.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 购物车
 */
public class ShopCarListFragment extends BaseLazyFragment {
    private RecyclerView lRecycler;
    private CheckBox rbCheck;
    private TextView tvPrice;
    private TextView tvJS;
    private TextView titleView;
    private TextView tv_qgg;
    private TextView tvDelete;
    private TextView tvGL;
    private LinearLayout llCarHj;
    private LinearLayout LL_empty;
    private ShopCarListAdapter adapter;
    private Context context;
    /**
     * Filled by the checkout tap with one entry per checked item; SubmitSelBuyCarGoods serialises
     * it as the GoodsList parameter.
     */
    private ArrayList<SubmitShopCarBean> shopcar;
    /**
     * Holds the receiver created in the most recent onResume; the next resume and onDestroy
     * unregister it.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onResume() {
        super.onResume();
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The count bs and Total cover only checked items. Total is the sum of number ×
                // price, so quantities 2 at 10.5 and 1 at 3 give 24.0.
                int bs = 0;
                double Total = 0;
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    if (adapter.getDatas().get(i).isCheck()) {
                        bs++;
                        Total += (adapter.getDatas().get(i).getGoodsNumber()) * (adapter.getDatas().get(i).getGoodsPrice());
                    }
                }
                tvJS.setText("结算:(" + bs + ")");
                // The select-all box mirrors the items: it is checked when the checked count
                // equals the item count, otherwise unchecked. Setting it changes no rows: the
                // box acts on the user's tap only.
                if (bs == adapter.getDatas().size()) {
                    rbCheck.setChecked(true);
                } else {
                    rbCheck.setChecked(false);
                }
                tvPrice.setText("¥" + Utils.doubleToString(Total));
            }
        };
        // Listens for the "shopcar" action that the select-all listener sends after changing item
        // states.
        mContext.registerReceiver(receiver, new IntentFilter("shopcar"));
        // Reloads the cart on every resume, which also resets the selection, price and count text.
        CartIndex();


    }

    @Override
    public void onDestroy() {
        mContext.unregisterReceiver(receiver);
        super.onDestroy();
    }

    protected void initData() {

        // On the user's tap, copies the box state onto every item, refreshes the list and
        // broadcasts "shopcar" so the receiver recomputes the count and total. The refresh and the
        // broadcast happen inside the loop, once per item.
        rbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = rbCheck.isChecked();
                if (isChecked) {
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        adapter.getDatas().get(i).setCheck(true);
                        adapter.notifyDataSetChanged();
                        context.sendBroadcast(new Intent("shopcar"));
                    }
                } else {
                    // The price is zeroed straight away; the broadcasts below recompute it, and
                    // that also gives 0.00 because nothing stays checked.
                    tvPrice.setText("¥ 0.00");
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        adapter.getDatas().get(i).setCheck(false);
                        adapter.notifyDataSetChanged();
                        context.sendBroadcast(new Intent("shopcar"));
                    }
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the CarOID of each checked item with commas, with no leading comma: items
                // a and b give "a,b", which RemoveGoods sends as CarOIDS.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    if (adapter.getDatas().get(i).isCheck()) {
                        if (buffer.length() == 0) {
                            buffer.append(adapter.getDatas().get(i).getCarOID());
                        } else {
                            buffer.append("," + adapter.getDatas().get(i).getCarOID());
                        }
                    }
                }
                // With nothing checked the buffer stays empty, so only a toast is shown and no
                // request is sent.
                if (TextUtils.isEmpty(buffer)) {
                    EasyToast.showShort(context, "暂未选中商品");
                } else {
                    RemoveGoods(buffer.toString());
                }

            }
        });

        tvJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilt on each tap so only the items checked now are submitted, each with its
                // GoodsOID and its quantity as a string.
                shopcar = new ArrayList<>();
                int bs = 0;
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    if (adapter.getDatas().get(i).isCheck()) {
                        bs++;
                        SubmitShopCarBean bean = new SubmitShopCarBean();
                        bean.setGoodsOID(adapter.getDatas().get(i).getGoodsOID());
                        bean.setCount("" + adapter.getDatas().get(i).getGoodsNumber());
                        shopcar.add(bean);
                    }
                }
                if (bs > 0) {
                    SubmitSelBuyCarGoods();
                } else {
                    EasyToast.showShort(context, "请选择要下单的商品");
                }
            }
        });
        lRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        tvGL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch reads isEdit before it is flipped. Starting from false, a tap hides
                // the total and checkout, shows delete and labels the button 完成; the next tap
                // shows them again and labels it 管理.
                if (!isEdit) {
                    llCarHj.setVisibility(View.INVISIBLE);
                    tvJS.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvGL.setText("完成");
                } else {
                    llCarHj.setVisibility(View.VISIBLE);
                    tvJS.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    tvGL.setText("管理");
                }
                isEdit = !isEdit;

            }
        });

        tv_qgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity
                // starts as the only activity in it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the listeners and network callbacks, which use it for toasts, broadcasts,
        // adapters and intents.
        context = getActivity();
        View view = inflater.inflate(R.layout.shopcar_fragemnt, container, false);
        titleView = (TextView) view.findViewById(R.id.titleView);
        tvGL = (TextView) view.findViewById(R.id.tv_GL);
        lRecycler = (RecyclerView) view.findViewById(R.id.l_recycler);
        rbCheck = (CheckBox) view.findViewById(R.id.rb_check);
        llCarHj = (LinearLayout) view.findViewById(R.id.ll_car_hj);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvJS = (TextView) view.findViewById(R.id.tv_JS);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        LL_empty = (LinearLayout) view.findViewById(R.id.LL_empty);
        tv_qgg = (TextView) view.findViewById(R.id.tv_qgg);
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

    private int p = 1;

    /**
     * Read and then inverted by the manage button; it decides which bottom-bar layout the next tap
     * shows.
     */
    private boolean isEdit = false;


    /**
     * 删除商品
     */
    public void RemoveGoods(String carOids) {
        Map<String, Object> params = new HashMap<>();
        params.put("CarOIDS", carOids);
        // CarOIDS is sent as a JSON body built from this map, for example {"CarOIDS":"a,b"}.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<CartDelBean>post("https://www.mall.example/QT/MallF/RemoveGoods")
                //加入token
                .headers("Token", Constants.Token)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<CartDelBean>() {
                    @Override
                    public void onSuccess(Response<CartDelBean> response) {

                        try {
                            // The server's message is toasted whether or not the delete succeeded;
                            // only a success reloads the cart, which clears the selection.
                            EasyToast.showShort(context, response.body().getErrorMsg());
                            if (response.body().isIsSuccess()) {
                                CartIndex();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<CartDelBean> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 购物车列表
     */
    public void CartIndex() {
        OkGo.<CartIndexBean>get("https://www.mall.example/QT/MallF/GetBuyCarGoodsList")
                .headers("AppRq", "1")
                //加入token
                .headers("Token", Constants.Token)
                .execute(new JsonCallback<CartIndexBean>() {
                    @Override
                    public void onError(Response<CartIndexBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<CartIndexBean> response) {

                        try {
                            // Only a body that reports success touches the UI; any other response
                            // leaves the current list and totals as they were.
                            if (response.body().isIsSuccess()) {
                                Log.e("rbCheck", "rbCheck");
                                if (response.body().getData().getList().isEmpty()) {
                                    LL_empty.setVisibility(View.VISIBLE);
                                } else {
                                    LL_empty.setVisibility(View.GONE);
                                }
                                // Runs before the new adapter is assigned, so if the box was
                                // checked, the listener this triggers acts on the previous
                                // adapter's items. Any exception it throws is caught below.
                                rbCheck.setChecked(false);
                                // The new adapter owns the loaded list; every later selection read
                                // and total goes through adapter.getDatas().
                                adapter = new ShopCarListAdapter(context, response.body().getData().getList());
                                lRecycler.setAdapter(adapter);
                                // Freshly loaded items are treated as unselected, so the price and
                                // count start at zero.
                                tvPrice.setText("¥0.00");
                                tvJS.setText("结算:(0)");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 购物车转商品订单
     */
    private void SubmitSelBuyCarGoods() {
        Gson gson = new Gson();
        // Each SubmitShopCarBean becomes one JSON array element, sent as the form parameter
        // GoodsList.
        String json = gson.toJson(shopcar);
        Log.e("SubmitSelBuyCarGoods", json);
        OkGo.<CancelCollectBean>post("https://www.mall.example/QT/MallF/SubmitSelBuyCarGoods")
                .tag(this).headers("AppRq", "1").params("GoodsList", json).execute(new JsonCallback<CancelCollectBean>() {
            @Override
            public void onSuccess(Response<CancelCollectBean> response) {
                super.onSuccess(response);
                // Only a body that reports success toasts and opens SubmitOrderActivity; a refusal
                // shows the server's message.
                if (response.isSuccessful() && response.body().isIsSuccess()) {
                    EasyToast.showShort(context, "添加成功");
                    startActivity(new Intent(context, SubmitOrderActivity.class));
                } else {
                    EasyToast.showShort(context, response.body().getErrorMsg());
                }
            }
        });
    }
}
