/*
 * Builds the checkout screen for joining an order: it loads addresses and goods, lets the user
 * pick an address and a payment method, and then submits the order and starts the matching payment
 * flow. SubmitOrder fills the address fields, AddrOID, the adapter and the totals.
 * onActivityResult can later replace the address. The tap handlers set PayType, and SaveOrder
 * sends AddrOID and PayType to the server. For the two SDK payments, the result travels from
 * mHandler through an EventBus BankEvent to onEventMainThread, which opens the result screen and
 * finishes. EventBus and the "shoporder" receiver are registered in initview and released in
 * onDestroy, so both must stay paired.
 */
package com.ralmetec.js0201.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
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

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralmetec.js0201.Adapter.ShopOrderSubmitListAdapter;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.APPOnlinePayOrderBean;
import com.ralmetec.js0201.Bean.BankEvent;
import com.ralmetec.js0201.Bean.PayResult;
import com.ralmetec.js0201.Bean.SubmitOrderBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.Utils;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.Utils.InputFilterMinMax;
import com.ralmetec.js0201.http.JsonCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state is shared across callbacks. AddrOID gates submission and PayType selects the
 * payment branch, and both are read again when the server replies.
 */
public class CYPTSubmitOrderActivity extends BaseActivity {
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
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_Pay)
    LinearLayout ll_Pay;
    @BindView(R.id.img_pay_close)
    ImageView img_pay_close;
    @BindView(R.id.tv_Shopnow)
    TextView tv_Shopnow;
    @BindView(R.id.ll_shop_pay_content)
    LinearLayout ll_shop_pay_content;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.et_ptrs)
    EditText et_ptrs;
    @BindView(R.id.et_ptsj)
    EditText et_ptsj;




    /**
     * Filled only from the address picker's result and shown in the header. Only AddrOID is sent
     * with the order.
     */
    private String name, phone, address;
    /**
     * Address id sent as the AddrOID parameter. It comes from the default or first server address,
     * or from the picker. While it is null or empty, the submit button shows a toast instead of
     * the payment panel.
     */
    private String AddrOID;
    /**
     * Request code for the address picker; onActivityResult acts only on results carrying this
     * code.
     */
    private int addressCode = 200;
    private BroadcastReceiver receiver;
    /**
     * Running totals written by both SubmitOrder and the broadcast receiver with the same formula:
     * the sum of GoodsNumber × GoodsPrice over every list entry, plus a count of entries.
     */
    private double maxPrice;
    private int maxCheck;
    /**
     * Created once, on the first SubmitOrder response with a non-empty goods list, and stays null
     * until then.
     */
    ShopOrderSubmitListAdapter adapter;

    @Override
    protected int setthislayout() {
        return R.layout.activity_cy_pt_submit_order;
    }

    @Override
    protected void initview() {
        // The WeChat API handle is created and registered here. SaveOrder checks that it is
        // non-null before taking the WeChat branch.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        et_ptrs.setFilters(new InputFilter[]{new InputFilterMinMax("3", "10")});
        et_ptsj.setFilters(new InputFilter[]{new InputFilterMinMax("1", "12")});
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initview call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // SubmitOrder only starts a request. Its callback runs later, so the layout manager set
        // below is already in place before the adapter is attached. GetPayType builds the payment
        // rows at once.
        SubmitOrder();
        GetPayType();
        lRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AddrOID)) {
                    EasyToast.showShort(context, "请选择收货地址");
                    return;
                }
            }
        });


        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address list with "type" = "backAddress" and waits for its result
                // under addressCode.
                startActivityForResult(new Intent(context, AddressListActivity.class).putExtra("type", "backAddress"), addressCode);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CYPTSubmitOrderActivity.this.onBackPressed();
            }
        });
        // Recomputes the totals whenever another screen broadcasts "shoporder". maxCheck counts
        // list entries, not quantities. With two lines of 3 × 1.5 and 1 × 2.0, it shows 2 items
        // and ¥6.50.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                maxPrice = 0.0;
                maxCheck = 0;
                for (int k = 0; k < adapter.getDataList().size(); k++) {
                    maxCheck += 1;
                    maxPrice = maxPrice + adapter.getDataList().get(k).getGoodsNumber() * adapter.getDataList().get(k).getGoodsPrice();
                }
                tvCount.setText("共" + maxCheck + "件，小计:");
                tv_pay_price.setText("¥" + Utils.doubleToString(maxPrice));
                tvMoney.setText("¥" + Utils.doubleToString(maxPrice));
            }
        };
        // Listens for the "shoporder" action. Without the matching unregisterReceiver in
        // onDestroy, the receiver would outlive the activity.
        registerReceiver(receiver, new IntentFilter("shoporder"));

        // The payment panel starts hidden and opens only after the address check in the submit
        // listener passes.
        ll_Pay.setVisibility(View.GONE);
        // This replaces the listener set on tvSubmit above, because a view keeps only one click
        // listener, so it repeats the address check before opening the payment panel.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AddrOID)) {
                    EasyToast.showShort(context, "请选择收货地址");
                    return;
                }
                ll_Pay.setVisibility(View.VISIBLE);
            }
        });
        img_pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_Pay.setVisibility(View.GONE);
            }
        });

        // PayType starts as "" and is set only by tapping a payment row. Until then, "pay now"
        // keeps the panel open and asks for a method instead of calling SaveOrder.
        tv_Shopnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(PayType)) {
                    SaveOrder();
                } else {
                    ll_Pay.setVisibility(View.VISIBLE);
                    EasyToast.showShort(context, "请选择支付方式");
                }
            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Both registrations from initview are undone before the activity is torn down, so no
        // further events or broadcasts reach a destroyed screen.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from this activity's content view; views used before this
        // call would still be null.
        ButterKnife.bind(this);
    }

    private IWXAPI api;


    /**
     * Posts the join request with the Token header, the chosen AddrOID, the "oid" extra from the
     * launching intent as AssembleOID, and PayType. On a successful reply it branches on PayType:
     * "2" opens the result screen directly, "1" sends a WeChat pay request, and anything else
     * starts Alipay.
     */
    public void SaveOrder() {
        OkGo.<APPOnlinePayOrderBean>post("https://www.shop-api.example/QT/MallF/APPJoinAssemble")
                .headers("Token", Constants.Token)
                .params("AddrOID", AddrOID)
                .params("AssembleOID", getIntent().getStringExtra("oid"))
                .params("paytype", PayType)
                .execute(new JsonCallback<APPOnlinePayOrderBean>() {

                    @Override
                    public void onError(Response<APPOnlinePayOrderBean> response) {
                        super.onError(response);


                    }

                    @Override
                    public void onSuccess(Response<APPOnlinePayOrderBean> response) {
                        try {

                            // An unsuccessful reply only shows the server's message. No payment
                            // starts and the screen stays open.
                            if (response.body().isIsSuccess()) {
                                EasyToast.showShort(context, response.body().getErrorMsg());
                                if (PayType.equals("2")) {
                                    if (response.body().isIsSuccess()) {
                                        // Balance payment needs no SDK step, so the result screen
                                        // opens straight away with type "good".
                                        startActivity(new Intent(CYPTSubmitOrderActivity.this, GoodPayActivity.class).putExtra("type", "good"));
                                    } else {
                                        startActivity(new Intent(CYPTSubmitOrderActivity.this, GoodPayActivity.class));
                                    }
                                } else if (PayType.equals("1")) {
                                    if (api != null) {
                                        // A fresh local handle shadows the field, and the request
                                        // is sent through it. The prepay fields are copied from
                                        // the reply's call_pay_json, and packageValue is the fixed
                                        // "Sign=WXPay".
                                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                                        api.registerApp("YOUR_WX_APP_ID");
                                        Runnable wxpayRun = new Runnable() {
                                            @Override
                                            public void run() {
                                                PayReq payReq = new PayReq();
                                                payReq.appId = response.body().getData().getCall_pay_json().getAppid();
                                                payReq.partnerId = response.body().getData().getCall_pay_json().getPartnerid(); //微信支付商户号
                                                payReq.prepayId = response.body().getData().getCall_pay_json().getPrepayid(); //服务器返回的prepayid
                                                payReq.packageValue = "Sign=WXPay";//固定值
                                                payReq.nonceStr = response.body().getData().getCall_pay_json().getNoncestr(); //服务器返回的noncestr
                                                payReq.timeStamp = response.body().getData().getCall_pay_json().getTimestamp(); //服务器返回的timestamp
                                                payReq.sign = "aaaa";
                                                api.sendReq(payReq);
                                            }
                                        };
                                        // The WeChat request runs on a new thread. Its outcome
                                        // does not return through mHandler here.
                                        new Thread(wxpayRun).start();
                                    }
                                } else {
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // payV2 blocks until the Alipay flow ends, which is
                                            // why it runs off the main thread. Its result map goes
                                            // back to the main thread as an SDK_PAY_FLAG message.
                                            PayTask alipay = new PayTask(CYPTSubmitOrderActivity.this);
                                            Map<String, String> result = alipay.payV2(response.body().getData().getPostForm().toString(), true);
                                            Log.e("msp", result.toString());

                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }


                                // A balance payment closes the screen at once. The other methods
                                // keep it open until their result arrives through mHandler and
                                // EventBus, which opens the result screen and closes this one.
                                if (PayType.equals("2")) {
                                    onBackPressed();
                                }
                            } else {
                                EasyToast.showShort(context, response.body().getErrorMsg());
                            }


                        } catch (Exception e) {
                            // Any exception in handling the reply, such as a missing body or data,
                            // is only printed, and the screen is left as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void SubmitOrder() {
        // Tagged with this activity so OkGo can cancel it by tag. The AppRq header is sent as "1".
        OkGo.<SubmitOrderBean>get("https://www.shop-api.example/QT/MallF/SubmitOrder")
                .tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<SubmitOrderBean>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderBean> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            // The address area stays visible in both cases, so the user can always
                            // tap it to open the picker. Only the empty hint toggles.
                            if (response.body().getData().getAddrList().isEmpty()) {
                                tvAddressEmpty.setVisibility(View.VISIBLE);
                                llContent.setVisibility(View.VISIBLE);
                            } else {
                                tvAddressEmpty.setVisibility(View.GONE);
                                llContent.setVisibility(View.VISIBLE);
                            }

                            // Every entry is scanned without stopping, so when several are marked
                            // default the last one wins. With defaults at indexes 1 and 3, index 3
                            // is shown and its OID becomes AddrOID.
                            boolean foundDefault = false;
                            for (int i = 0; i < response.body().getData().getAddrList().size(); i++) {
                                if (response.body().getData().getAddrList().get(i).isIsDefault()) {
                                    foundDefault = true;
                                    tvName.setText(response.body().getData().getAddrList().get(i).getAccepterName());
                                    tvPhone.setText(response.body().getData().getAddrList().get(i).getAccepterTel());
                                    tvAddress.setText(response.body().getData().getAddrList().get(i).getProvince() + response.body().getData().getAddrList().get(i).getCity() +
                                            response.body().getData().getAddrList().get(i).getCounty() + response.body().getData().getAddrList().get(i).getStreet());
                                    AddrOID = response.body().getData().getAddrList().get(i).getOID() + "";
                                }
                            }
                            // With no default, the first address is used. Appending "" turns
                            // whatever type getOID returns into the string sent later.
                            if (!response.body().getData().getAddrList().isEmpty()) {
                                if (!foundDefault) {
                                    tvName.setText(response.body().getData().getAddrList().get(0).getAccepterName());
                                    tvPhone.setText(response.body().getData().getAddrList().get(0).getAccepterTel());
                                    tvAddress.setText(response.body().getData().getAddrList().get(0).getProvince() + response.body().getData().getAddrList().get(0).getCity() +
                                            response.body().getData().getAddrList().get(0).getCounty() + response.body().getData().getAddrList().get(0).getStreet());
                                    AddrOID = response.body().getData().getAddrList().get(0).getOID() + "";
                                }
                            }

                            if (!response.body().getData().getList().isEmpty()) {
                                // The adapter and totals are set only the first time. A later
                                // response would not replace the list, and an empty list leaves
                                // the totals as they were.
                                if (adapter == null) {
                                    adapter = new ShopOrderSubmitListAdapter(CYPTSubmitOrderActivity.this, response.body().getData().getList());
                                    lRecycler.setAdapter(adapter);
                                    maxPrice = 0.0;
                                    maxCheck = 0;
                                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                                        maxCheck += 1;
                                        // For entries of 2 × 10.0 and 1 × 5.5, maxCheck becomes 2
                                        // and maxPrice becomes 25.5, shown as "¥" plus
                                        // Utils.doubleToString(25.5).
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any result under addressCode that carries an Intent replaces
        // the shown address, while a result with no data changes nothing.
        if (requestCode == addressCode && data != null) {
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

            // If the picker leaves out "addressid", AddrOID becomes null, which TextUtils.isEmpty
            // treats as empty, so the submit button blocks again.
            AddrOID = data.getStringExtra("addressid");
        }
    }

    /**
     * Payment method code sent as paytype: "1" is set by the first row, "0" by the Alipay row and
     * "2" by the balance row. An empty value means nothing has been chosen yet.
     */
    String PayType = "";

    /**
     * Builds three rows from item_pay in a fixed order and adds them to ll_shop_pay_content. Each
     * row's click handler clears every row's cb_zf checkbox and then checks its own, so exactly
     * one stays checked and PayType always matches it. removeAllViews first keeps a repeated call
     * from adding duplicate rows.
     */
    private void GetPayType() {
        ll_shop_pay_content.removeAllViews();
        View payzfw = View.inflate(context, R.layout.item_pay, null);
        LinearLayout ll_zfwx = payzfw.findViewById(R.id.ll_ZF);
        ImageView img_zfw = payzfw.findViewById(R.id.img_zf);
        TextView tv_paytype = payzfw.findViewById(R.id.tv_zfb);
        CheckBox cb_zfwx = payzfw.findViewById(R.id.cb_zf);
        img_zfw.setBackground(context.getResources().getDrawable(R.mipmap.wechat));


        View payzfb = View.inflate(context, R.layout.item_pay, null);
        LinearLayout ll_zfb = payzfb.findViewById(R.id.ll_ZF);
        ImageView img_zfb = payzfb.findViewById(R.id.img_zf);
        TextView tv_paytypeb = payzfb.findViewById(R.id.tv_zfb);
        CheckBox cb_zfzfzb = payzfb.findViewById(R.id.cb_zf);
        img_zfb.setBackground(context.getResources().getDrawable(R.mipmap.zfbzf));
        tv_paytypeb.setText("支付宝");

        View payzfyuez = View.inflate(context, R.layout.item_pay, null);
        LinearLayout ll_zfbyue = payzfyuez.findViewById(R.id.ll_ZF);
        ImageView img_yue = payzfyuez.findViewById(R.id.img_zf);
        TextView tv_paytypeyue = payzfyuez.findViewById(R.id.tv_zfb);
        CheckBox cb_zfyue = payzfyuez.findViewById(R.id.cb_zf);
        img_yue.setBackground(context.getResources().getDrawable(R.mipmap.yue));
        tv_paytypeyue.setText("余额");

        ll_zfbyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "2";
                // Reaches every checkbox through the container's children, so this works for
                // however many rows have been added.
                for (int i = 0; i < ll_shop_pay_content.getChildCount(); i++) {
                    ((CheckBox) ll_shop_pay_content.getChildAt(i).findViewById(R.id.cb_zf)).setChecked(false);
                }
                cb_zfyue.setChecked(true);
            }
        });
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "0";
                for (int i = 0; i < ll_shop_pay_content.getChildCount(); i++) {
                    ((CheckBox) ll_shop_pay_content.getChildAt(i).findViewById(R.id.cb_zf)).setChecked(false);
                }
                cb_zfzfzb.setChecked(true);
            }
        });
        ll_zfwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "1";

                for (int i = 0; i < ll_shop_pay_content.getChildCount(); i++) {
                    ((CheckBox) ll_shop_pay_content.getChildAt(i).findViewById(R.id.cb_zf)).setChecked(false);
                }
                cb_zfwx.setChecked(true);
            }
        });
        // Adding order sets the on-screen order. The clear-all loops depend on each child holding
        // a cb_zf view.
        ll_shop_pay_content.addView(payzfw);
        ll_shop_pay_content.addView(payzfb);
        ll_shop_pay_content.addView(payzfyuez);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BankEvent event) {
        if (!TextUtils.isEmpty(event.getmType())) {
            if ("pay".equals(event.getmType())) {
                if ("good".equals(event.getMsg())) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("room"))) {
                        startActivity(new Intent(this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id", getIntent().getStringExtra("order_id")));
                    } else {
                        startActivity(new Intent(this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id", getIntent().getStringExtra("order_id")));
                    }
                    finish();
                } else if ("bad".equals(event.getMsg())) {
                    startActivity(new Intent(this, GoodPayActivity.class).putExtra("order_id", getIntent().getStringExtra("order_id")));
                    finish();
                }
            }

        }

    }

    /**
     * The "what" code tying Alipay result messages to the case in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created as a field, so it uses the looper of the thread that builds the activity, which lets
     * the Alipay thread hand results to UI code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    Log.e("PayActivity", payResult.getResult().toString());

                    String resultStatus = payResult.getResultStatus();
                    Log.e("PayActivity", resultStatus.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EasyToast.showShort(context, "支付成功");
                        // The posted event reaches onEventMainThread, which opens the result
                        // screen and finishes this activity. Success and failure follow the same
                        // path and differ only in the "type" extra.
                        EventBus.getDefault().post(new BankEvent("good", "pay"));

                    } else {
                        EasyToast.showShort(context, "支付失败，请重试");
                        EventBus.getDefault().post(new BankEvent("bad", "pay"));
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

}
