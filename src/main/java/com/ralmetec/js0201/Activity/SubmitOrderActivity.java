/*
 * Shows an order-confirmation screen: it loads the shipping addresses and cart lines for the
 * pending order, lets the user change the address, add a remark and pick WeChat or Alipay, and
 * then posts the order. initview registers this object with EventBus, starts the load request and
 * builds the payment rows. It also wires the click listeners and a "shoporder" broadcast receiver
 * that recomputes the totals from the adapter. These paths share AddrOID, PayType, the adapter and
 * the maxCheck/maxPrice totals. A successful post hands the new order id to OrderPayActivity,
 * pay-result BankEvents lead to GoodPayActivity, and onDestroy undoes both registrations.
 */
package com.ralmetec.js0201.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Adapter.ShopOrderSubmitListAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.BankEvent;
import com.ralmetec.js0201.Bean.PayResult;
import com.ralmetec.js0201.Bean.SaveOrderBean;
import com.ralmetec.js0201.Bean.SubmitOrderBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.http.JsonCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderActivity extends BaseActivity {
    @BindView(R.id.ll_shop_pay_content)
    LinearLayout ll_shop_pay_content;
    @BindView(R.id.tv_Shopnow)
    TextView tv_Shopnow;
    @BindView(R.id.img_pay_close)
    ImageView img_pay_close;
    @BindView(R.id.ll_Pay)
    LinearLayout ll_Pay;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.tv_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Written only in onActivityResult, from the extras returned by the address list screen.
     */
    private String name, phone, address;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    ShopOrderSubmitListAdapter adapter;

    /**
     * Id of the shipping address sent by SaveOrder; taken from the default or first address on
     * load, then replaced by the picker result, and left null if the list is empty and nothing is
     * picked.
     */
    private String AddrOID;

    /**
     * maxCheck counts order lines and maxPrice sums quantity times price; both are reset to zero
     * before every recount, so repeated recounts never pile up.
     */
    private int maxCheck;
    private double maxPrice;

    /**
     * Kept in a field so onDestroy can unregister the same instance that initview registered.
     */
    private BroadcastReceiver receiver;
    /**
     * Value of msg.what that mHandler treats as a pay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Turns the result map in msg.obj into a PayResult, shows a toast and posts a BankEvent of
     * type "pay" with "good" or "bad", which onEventMainThread in this class turns into
     * navigation.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj must be a Map<String, String>; the unchecked cast fails with
                    // ClassCastException for anything else.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Log.e("PayActivity", resultInfo.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("PayActivity", resultStatus.toString());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EasyToast.showShort(context, "支付成功");
                        EventBus.getDefault().post(new BankEvent("good", "pay"));
                    } else {
                        EasyToast.showShort(context, "支付失败，请重试");
                        EventBus.getDefault().post(new BankEvent("bad", "pay"));
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_submit_order;

    }

    @Override
    protected void initview() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initview from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The load request is asynchronous; the layout manager set just below is in place before
        // the response attaches the adapter.
        SubmitOrder();
        GetPayType();
        lRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AddrOID)) {
                    EasyToast.showShort(context, "请选择收货地址");
                }
            }
        });
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to onActivityResult under addressCode; that method reads
                // the name, phone, address and addressid extras from it.
                Intent intent = new Intent(context, AddressListActivity.class).putExtra("type", "backAddress");
                startActivityForResult(intent, addressCode);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Recounts lines and total from the adapter's current list each time a "shoporder"
        // broadcast arrives; it needs the adapter that the load response creates.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                maxPrice = 0;
                maxCheck = 0;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    maxCheck++;
                    // Total is quantity times unit price summed over lines, e.g. 2 x 9.5 + 1 x 3.0
                    // = 22.0, shown as ¥22.00; maxCheck counts lines, not units.
                    maxPrice = maxPrice + adapter.getDataList().get(i).getGoodsNumber() * adapter.getDataList().get(i).getGoodsPrice();
                }
                tvCount.setText("共" + maxCheck + "件，小计:");
                tv_pay_price.setText("¥" + Utils.doubleToString(maxPrice));
                tvMoney.setText("¥" + Utils.doubleToString(maxPrice));
            }
        };
        // Stays registered for the activity's lifetime and is unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter("shoporder"));


        // The payment panel starts hidden; img_pay_close hides it again.
        ll_Pay.setVisibility(View.GONE);
        // A view holds a single click listener, so this one replaces the listener set earlier on
        // tvSubmit, and a tap calls SaveOrder directly.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveOrder();
            }
        });
        img_pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_Pay.setVisibility(View.GONE);
            }
        });
        tv_Shopnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A payment method has to be chosen from the rows built by GetPayType before the
                // order is posted.
                if (!TextUtils.isEmpty(PayType)) {
                    SaveOrder();
                } else {
                    EasyToast.showShort(context, "请选择支付方式");
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Stays empty until a payment row is tapped, then holds "WeChat" or "Alipay"; SaveOrder sends
     * it unchanged.
     */
    String PayType = "";

    /**
     * Posts the order with the Token header, the chosen pay type, AddrOID and the trimmed remark;
     * the reply decides whether the user moves on to payment or stays here.
     */
    public void SaveOrder() {
        OkGo.<SaveOrderBean>post("https://shop.example/QT/MallF/SubmitOrder")
                .headers("Token", Constants.Token)
                .params("PayType", PayType)
                .params("AddrOID", AddrOID)
                .params("Remark", etBz.getText().toString().trim())
                .execute(new JsonCallback<SaveOrderBean>() {
                    @Override
                    public void onError(Response<SaveOrderBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<SaveOrderBean> response) {
                        try {
                            // On success the server message is shown and the returned order OID is
                            // passed to OrderPayActivity as the "id" extra.
                            if (response.body().isIsSuccess()) {
                                EasyToast.showShort(context, response.body().getErrorMsg());
                                startActivity(new Intent(context, OrderPayActivity.class).putExtra("id", response.body().getData().getOrderOID()));
                                // Leaves this screen after starting the pay screen, so going back
                                // from payment does not return to the confirmation form.
                                onBackPressed();
                            } else {
                                EasyToast.showShort(context, response.body().getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the address list and order lines, fills in the address block, and creates the
     * adapter and totals on first load.
     */
    private void SubmitOrder() {
        OkGo.<SubmitOrderBean>get("https://shop.example/QT/MallF/SubmitOrder")
                .headers("AppRq", "1")
                .tag(this)
                .execute(new JsonCallback<SubmitOrderBean>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderBean> response) {
                        super.onSuccess(response);
                        // The views are filled only when the HTTP response succeeded.
                        if (response.isSuccessful()) {
                            // The address block is shown in both branches; only the empty-address
                            // hint differs.
                            if (response.body().getData().getAddrList().isEmpty()) {
                                tvAddressEmpty.setVisibility(View.VISIBLE);
                                llContent.setVisibility(View.VISIBLE);
                            } else {
                                tvAddressEmpty.setVisibility(View.GONE);
                                llContent.setVisibility(View.VISIBLE);
                            }
                            Boolean isDefault = false;
                            // The loop does not stop at the first match, so the last default wins:
                            // for [A, B(default), C(default)], C is shown and its OID is kept.
                            for (int i = 0; i < response.body().getData().getAddrList().size(); i++) {
                                if (response.body().getData().getAddrList().get(i).isIsDefault()) {
                                    isDefault = true;
                                    tvName.setText(response.body().getData().getAddrList().get(i).getAccepterName());
                                    tvPhone.setText(response.body().getData().getAddrList().get(i).getAccepterTel());
                                    tvAddress.setText(response.body().getData().getAddrList().get(i).getProvince() + response.body().getData().getAddrList().get(i).getCity()
                                            + response.body().getData().getAddrList().get(i).getCounty() + response.body().getData().getAddrList().get(i).getStreet());
                                    // Concatenating with "" stores the OID as a String, the form
                                    // SaveOrder sends and the picker returns.
                                    AddrOID = response.body().getData().getAddrList().get(i).getOID() + "";
                                }
                            }
                            // no default address: fall back to the first one
                            if (!response.body().getData().getAddrList().isEmpty() && !isDefault) {
                                tvName.setText(response.body().getData().getAddrList().get(0).getAccepterName());
                                tvPhone.setText(response.body().getData().getAddrList().get(0).getAccepterTel());
                                tvAddress.setText(response.body().getData().getAddrList().get(0).getProvince() + response.body().getData().getAddrList().get(0).getCity()
                                        + response.body().getData().getAddrList().get(0).getCounty() + response.body().getData().getAddrList().get(0).getStreet());
                                AddrOID = "" + response.body().getData().getAddrList().get(0).getOID();
                            }
                            if (!response.body().getData().getList().isEmpty()) {
                                // The adapter is built only once, so a later response does not
                                // replace the list already shown.
                                if (adapter == null) {
                                    adapter = new ShopOrderSubmitListAdapter(SubmitOrderActivity.this, response.body().getData().getList());
                                    lRecycler.setAdapter(adapter);
                                    maxPrice = 0;
                                    maxCheck = 0;
                                    // Same count and sum as the broadcast receiver, so the first
                                    // display matches every later recount.
                                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                                        maxCheck++;
                                        maxPrice = maxPrice + adapter.getDataList().get(i).getGoodsNumber() * adapter.getDataList().get(i).getGoodsPrice();
                                    }
                                    tv_pay_price.setText("¥" + Utils.doubleToString(maxPrice));
                                    tvCount.setText("共" + maxCheck + "件，小计:");
                                    tvMoney.setText("¥" + Utils.doubleToString(maxPrice));
                                }
                            }
                        }


                    }
                });
    }

    /**
     * Request code that ties the address picker launch to its result in onActivityResult.
     */
    private int addressCode = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any return with a non-null Intent counts as a chosen address.
        if (requestCode == addressCode && data != null) {
            // INVISIBLE keeps the hint's layout space, unlike the GONE used on load.
            tvAddressEmpty.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            name = data.getStringExtra("name");
            tvName.setText(name);
            phone = data.getStringExtra("phone");
            tvPhone.setText(phone);
            address = data.getStringExtra("address");
            tvAddress.setText(address);
            // The returned addressid replaces the AddrOID that SaveOrder will send.
            AddrOID = data.getStringExtra("addressid");
        }
    }

    /**
     * Builds two rows from item_pay, WeChat first and then Alipay; removeAllViews first means a
     * repeated call does not duplicate the rows.
     */
    private void GetPayType() {
        ll_shop_pay_content.removeAllViews();
        View inflate_zf = View.inflate(context, R.layout.item_pay, null);
        LinearLayout ll_ZF = inflate_zf.findViewById(R.id.ll_ZF);
        ImageView img_zf = inflate_zf.findViewById(R.id.img_zf);
        TextView tv_zfb = inflate_zf.findViewById(R.id.tv_zfb);
        CheckBox cb_zf = inflate_zf.findViewById(R.id.cb_zf);
        img_zf.setBackground(context.getResources().getDrawable(R.mipmap.wechat));

        View inflate_zfb = View.inflate(context, R.layout.item_pay, null);
        LinearLayout ll_ZF_zfb = inflate_zfb.findViewById(R.id.ll_ZF);
        ImageView img_zf_zfb = inflate_zfb.findViewById(R.id.img_zf);
        TextView tv_zfb_zfb = inflate_zfb.findViewById(R.id.tv_zfb);
        CheckBox cb_zf_zfb = inflate_zfb.findViewById(R.id.cb_zf);
        img_zf_zfb.setBackground(context.getResources().getDrawable(R.mipmap.zfbzf));
        tv_zfb_zfb.setText("支付宝");
        ll_ZF_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "Alipay";
                // Unchecks every row's checkbox and then checks this one, so at most one method
                // appears selected; each child must contain cb_zf.
                for (int i = 0; i < ll_shop_pay_content.getChildCount(); i++) {
                    View childAt = ll_shop_pay_content.getChildAt(i);
                    CheckBox cb_zf = childAt.findViewById(R.id.cb_zf);
                    cb_zf.setChecked(false);
                }
                cb_zf_zfb.setChecked(true);
            }
        });
        ll_ZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "WeChat";
                for (int i = 0; i < ll_shop_pay_content.getChildCount(); i++) {
                    View childAt = ll_shop_pay_content.getChildAt(i);
                    CheckBox cb_zf = childAt.findViewById(R.id.cb_zf);
                    cb_zf.setChecked(false);
                }
                cb_zf.setChecked(true);
            }
        });
        ll_shop_pay_content.addView(inflate_zf);
        ll_shop_pay_content.addView(inflate_zfb);
    }
    /**
     * Receives BankEvents on the main thread; only type "pay" is handled, and messages other than
     * "good" or "bad" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BankEvent event) {
        if (!TextUtils.isEmpty(event.getmType()) && "pay".equals(event.getmType())) {
            if ("good".equals(event.getMsg())) {
                // Both branches start GoodPayActivity with type "good" and the order_id extra
                // taken from the Intent that launched this activity.
                if (TextUtils.isEmpty(getIntent().getStringExtra("room"))) {
                    startActivity(new Intent(this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id", getIntent().getStringExtra("order_id")));
                } else {
                    startActivity(new Intent(this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id", getIntent().getStringExtra("order_id")));
                }
                finish();
            } else if ("bad".equals(event.getMsg())) {
                // A failed payment opens GoodPayActivity with only the order_id and no "type"
                // extra, then closes this screen.
                startActivity(new Intent(this, GoodPayActivity.class).putExtra("order_id", getIntent().getStringExtra("order_id")));
                finish();
            }
        }
    }
}
