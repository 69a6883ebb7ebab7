/*
 * Shows an order confirmation screen: it loads the goods list and saved addresses from the server,
 * lets the user change the address, enter two bounded numbers, pick one of three payment rows, and
 * then posts the order. initview wires everything up. SubmitOrder fills the address views, AddrOID
 * and the adapter with totals. GetPayType builds the payment rows, which write PayType. tv_Shopnow
 * sends SaveOrder, which picks a payment path from PayType. The Alipay result returns through
 * mHandler as a BankEvent, and onEventMainThread turns that event into GoodPayActivity and closes
 * this screen. The "shoporder" broadcast receiver recomputes totals from the adapter, so it relies
 * on SubmitOrder having created it.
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

public class PTSubmitOrderActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.titleView)
    TextView titleView;

    @BindView(R.id.img_pay_close)
    ImageView img_pay_close;
    @BindView(R.id.l_recycler)
    RecyclerView lRecycler;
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
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_Shopnow)
    TextView tv_Shopnow;
    @BindView(R.id.ll_shop_pay_content)
    LinearLayout ll_shop_pay_content;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.ll_Pay)
    LinearLayout ll_Pay;
    @BindView(R.id.et_ptrs)
    EditText et_ptrs;
    @BindView(R.id.et_ptsj)
    EditText et_ptsj;
    /**
     * Created once, inside the SubmitOrder callback, and only when the server list is non-empty;
     * the broadcast receiver reads its data list to recompute totals.
     */
    ShopOrderSubmitListAdapter adapter;
    /**
     * AddrOID is set from the default address, from the first address, or from the address picker
     * result, and SaveOrder sends it as the AddrOID parameter.
     */
    private String name, phone, address, AddrOID;
    /**
     * Sum of GoodsNumber times GoodsPrice over all rows, e.g. rows 2 x 15.5 and 1 x 9 give 40.0,
     * shown as "¥40.00" with two decimals.
     */
    private double maxPrice;
    /**
     * Counts list rows, not quantities: rows with GoodsNumber 2 and 1 give 2, not 3.
     */
    private int maxCheck;

    private IWXAPI api;//微信发起支付 创建的类
    /**
     * what value that marks a message as carrying the Alipay payV2 result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built as a field on the main thread with no Looper argument, so it is tied to that thread's
     * looper; it lets the Alipay worker thread hand its result back to the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.e("PayActivity", payResult.getResult().toString());
                    String resultStatus = payResult.getResultStatus();
                    Log.e("PayActivity", resultStatus.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EasyToast.showShort(context, "支付成功");

                        // onEventMainThread receives this event and opens GoodPayActivity with
                        // type "good".
                        EventBus.getDefault().post(new BankEvent("good", "pay"));
                    } else {
                        EasyToast.showShort(context, "支付失败，请重试");
                        // The "bad" event makes onEventMainThread open GoodPayActivity without the
                        // "good" type extra.
                        EventBus.getDefault().post(new BankEvent("bad", "pay"));
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Request code for the address picker; onActivityResult only applies a result whose code
     * matches 200.
     */
    private int addressCode = 200;
    /**
     * Empty until a payment row is tapped; GetPayType sets "1", "0" or "2", and SaveOrder branches
     * on that value.
     */
    String PayType = "";
    private BroadcastReceiver receiver;

    @Override
    protected int setthislayout() {
        return R.layout.activity_pt_submit_order;
    }


    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initview() {
        // The field only serves as a non-null check in SaveOrder, which creates its own local
        // instance before sending the request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        // InputFilterMinMax bounds the first field between 3 and 10 and the second between 1 and
        // 12; SaveOrder sends the trimmed text as AssembleCount and Hour.
        et_ptrs.setFilters(new InputFilter[]{new InputFilterMinMax("3", "10")});
        et_ptsj.setFilters(new InputFilter[]{new InputFilterMinMax("1", "12")});

        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//在当前类注册EventBus
        }
        // SubmitOrder only starts an asynchronous request, so the layout manager set below is
        // already in place when the callback attaches the adapter.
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
        //地址管理界面
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "backAddress" type is passed to the picker, and its result returns to
                // onActivityResult under addressCode.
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

        // Recomputes the count and price texts from scratch whenever a "shoporder" broadcast
        // arrives, with the same formula as SubmitOrder; it dereferences adapter without a null
        // check.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                maxPrice = 0;
                maxCheck = 0;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    maxCheck += 1;
                    maxPrice += adapter.getDataList().get(i).getGoodsNumber() * adapter.getDataList().get(i).getGoodsPrice();
                }
                // Produces text like "共2件，小计:" for two rows.
                tvCount.setText("共" + maxCheck + "件" + "，小计:");
                tv_pay_price.setText("¥" + Utils.doubleToString(maxPrice));
                tvMoney.setText("¥" + Utils.doubleToString(maxPrice));

            }
        };
        // Matched by action string only; onDestroy unregisters it.
        registerReceiver(receiver, new IntentFilter("shoporder"));

        // The payment panel starts hidden and is shown by the submit button or by a Shopnow tap
        // made with no payment method chosen.
        ll_Pay.setVisibility(View.GONE);
        // Tapping submit checks the address, as the listener it replaces did, and reveals the
        // payment panel; the order itself is sent from tv_Shopnow.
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
        tv_Shopnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty PayType means no row has been tapped, so the panel stays open and a
                // prompt is shown instead of sending the order.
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
    protected void onDestroy() {
        // Both registrations made in initview are undone here, before super.onDestroy, so no event
        // or broadcast reaches a destroyed screen.
        EventBus.getDefault().unregister(this);//反注册EventBus
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout.
        ButterKnife.bind(this);

    }

    /**
     * Posts the order with the Token header, the chosen AddrOID, the "id" extra as PromotionOID,
     * both bounded fields, and PayType; the reply decides the payment path.
     */
    public void SaveOrder() {
        OkGo.<APPOnlinePayOrderBean>post("https://shop.example/QT/MallF/AppCreateAssemble")
                .headers("Token", Constants.Token)
                .params("AddrOID", AddrOID)
                .params("PromotionOID", getIntent().getStringExtra("id"))
                .params("AssembleCount", et_ptrs.getText().toString().trim())
                .params("paytype", PayType)
                .params("Hour", et_ptsj.getText().toString().trim())
                .execute(new JsonCallback<APPOnlinePayOrderBean>() {
                    @Override
                    public void onError(Response<APPOnlinePayOrderBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(final Response<APPOnlinePayOrderBean> response) {


                        try {
                            // When the server reports failure, only its error message is shown and
                            // no payment starts.
                            if (response.body().isIsSuccess()) {
                                EasyToast.showShort(context, response.body().getErrorMsg());
                                // PayType "2" is the balance row: no external payment runs, and
                                // the result screen opens directly with type "good".
                                if (PayType.equals("2")) {
                                    if (response.body().isIsSuccess()) {
                                        startActivity(new Intent(PTSubmitOrderActivity.this, GoodPayActivity.class).putExtra("type", "good"));
                                    } else {
                                        startActivity(new Intent(PTSubmitOrderActivity.this, GoodPayActivity.class));
                                    }
                                } else {
                                    // PayType "1" is the WeChat row: a PayReq is filled from the
                                    // server's call_pay_json fields and sent from a new thread.
                                    if (PayType.equals("1")) {
                                        if (api != null) {
                                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                                            api.registerApp("YOUR_WX_APP_ID");
                                            Runnable payRunnable = new Runnable() {

                                                @Override
                                                public void run() {

                                                    PayReq request = new PayReq();
                                                    request.appId = response.body().getData().getCall_pay_json().getAppid();
                                                    request.partnerId = response.body().getData().getCall_pay_json().getPartnerid();
                                                    request.prepayId = response.body().getData().getCall_pay_json().getPrepayid();
                                                    // The package field is fixed text, not taken from
                                                    // the server reply.
                                                    request.packageValue = "Sign=WXPay";
                                                    request.nonceStr = response.body().getData().getCall_pay_json().getNoncestr();
                                                    request.timeStamp = response.body().getData().getCall_pay_json().getTimestamp();
                                                    request.sign = "aaaa";
                                                    api.sendReq(request);
                                                }
                                            };

                                            Thread payThread = new Thread(payRunnable);
                                            payThread.start();

                                        }
                                    } else {

                                        // Any PayType other than "1" or "2", in practice "0" from
                                        // the Alipay row, lands here.
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                // payV2 blocks until the payment flow returns, so it
                                                // runs on its own thread and passes the result map
                                                // to mHandler.
                                                PayTask alipay = new PayTask(PTSubmitOrderActivity.this);
                                                Map<String, String> result = alipay.payV2(response.body().getData().getPostForm().toString(), true);
                                                Log.e("msp", result.toString());

                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                // The message is delivered on the main thread, where
                                                // handleMessage reads the status and posts a
                                                // BankEvent.
                                                mHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();

                                    }

                                }
                            } else {
                                EasyToast.showShort(context, response.body().getErrorMsg());

                            }


                        } catch (Exception e) {

                            // Any exception, including a missing body or data, is only printed, so
                            // the user sees no further feedback.
                            e.printStackTrace();

                        }

                    }
                });
    }

    /**
     * Fetches the address list and goods list in one GET with the AppRq header; the request is
     * tagged with this activity.
     */
    private void SubmitOrder() {
        OkGo.<SubmitOrderBean>get("https://shop.example/QT/MallF/SubmitOrder").tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<SubmitOrderBean>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderBean> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            // llContent is made visible in both cases, so with no saved address
                            // the user can still tap it to open the picker.
                            if (response.body().getData().getAddrList().isEmpty()) {
                                tvAddressEmpty.setVisibility(View.VISIBLE);
                                llContent.setVisibility(View.VISIBLE);

                            } else {
                                tvAddressEmpty.setVisibility(View.GONE);
                                llContent.setVisibility(View.VISIBLE);
                            }
                            // Each default address overwrites the views, so if several are marked
                            // default the last one wins, e.g. defaults at indexes 1 and 3 leave
                            // index 3 shown.
                            boolean hasIsDefault = false;
                            for (int i1 = 0; i1 < response.body().getData().getAddrList().size(); i1++) {
                                if (response.body().getData().getAddrList().get(i1).isIsDefault()) {
                                    tvName.setText(response.body().getData().getAddrList().get(i1).getAccepterName());
                                    tvPhone.setText(response.body().getData().getAddrList().get(i1).getAccepterTel());
                                    tvAddress.setText(response.body().getData().getAddrList().get(i1).getProvince() + response.body().getData().getAddrList().get(i1).getCity() + response.body().getData().getAddrList().get(i1).getCounty() + response.body().getData().getAddrList().get(i1).getStreet());
                                    // Appending "" turns the OID into a String for AddrOID.
                                    AddrOID = response.body().getData().getAddrList().get(i1).getOID() + "";
                                    hasIsDefault = true;
                                }
                            }
                            // Falls back to the first address only when none is marked default;
                            // with an empty list AddrOID stays null.
                            if (!response.body().getData().getAddrList().isEmpty()) {
                                if (!hasIsDefault) {
                                    tvName.setText(response.body().getData().getAddrList().get(0).getAccepterName());
                                    tvPhone.setText(response.body().getData().getAddrList().get(0).getAccepterTel());
                                    tvAddress.setText(response.body().getData().getAddrList().get(0).getProvince() + response.body().getData().getAddrList().get(0).getCity() + response.body().getData().getAddrList().get(0).getCounty() + response.body().getData().getAddrList().get(0).getStreet());
                                    AddrOID = response.body().getData().getAddrList().get(0).getOID() + "";
                                }
                            }
                            if (!response.body().getData().getList().isEmpty()) {
                                // The adapter is built only when none exists, so a repeated call
                                // would keep the first list and totals.
                                if (adapter == null) {
                                    adapter = new ShopOrderSubmitListAdapter(PTSubmitOrderActivity.this, response.body().getData().getList());
                                    lRecycler.setAdapter(adapter);

                                    maxPrice = 0;
                                    maxCheck = 0;
                                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                                        maxCheck += 1;
                                        maxPrice += adapter.getDataList().get(i).getGoodsNumber() * adapter.getDataList().get(i).getGoodsPrice();
                                    }
                                    tv_pay_price.setText("¥" + Utils.doubleToString(maxPrice));
                                    tvCount.setText("共" + maxCheck + "件" + "，小计:");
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
        // A null data intent, e.g. backing out of the picker, leaves the current address
        // untouched.
        if (requestCode == addressCode && data != null) {
            // INVISIBLE hides the empty hint but keeps its layout space.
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
            // The picker's "addressid" replaces whichever address SubmitOrder chose.
            AddrOID = data.getStringExtra("addressid");

        }
    }

    /**
     * Builds three rows from item_pay: the first sets PayType "1" and keeps the layout's own
     * label, the second "0" labelled 支付宝, the third "2" labelled 余额; removeAllViews keeps a repeat
     * call from adding duplicates.
     */
    private void GetPayType() {
        ll_shop_pay_content.removeAllViews();
        View myView = View.inflate(context, R.layout.item_pay, null);
        LinearLayout ll_ZF = myView.findViewById(R.id.ll_ZF);
        ImageView img_zf = myView.findViewById(R.id.img_zf);
        TextView tv_zfb = myView.findViewById(R.id.tv_zfb);
        CheckBox checkBox = myView.findViewById(R.id.cb_zf);
        img_zf.setBackground(context.getResources().getDrawable(R.mipmap.wechat));
        ll_ZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PayType = "1";
                // Unchecks every row's checkbox before checking its own, so only one stays
                // checked; tapping 余额 after 支付宝 leaves only 余额 checked and PayType "2".
                for (int j = 0; j < ll_shop_pay_content.getChildCount(); j++) {
                    View mView = ll_shop_pay_content.getChildAt(j);
                    CheckBox checkBox = mView.findViewById(R.id.cb_zf);
                    checkBox.setChecked(false);

                }
                //设置自己选中
                checkBox.setChecked(true);

            }
        });
        ll_shop_pay_content.addView(myView);
        View myView1 = View.inflate(context, R.layout.item_pay, null);
        LinearLayout ll_ZF1 = myView1.findViewById(R.id.ll_ZF);
        ImageView img_zf1 = myView1.findViewById(R.id.img_zf);
        TextView tv_zfb1 = myView1.findViewById(R.id.tv_zfb);
        CheckBox checkBox1 = myView1.findViewById(R.id.cb_zf);
        img_zf1.setBackground(context.getResources().getDrawable(R.mipmap.zfbzf));
        tv_zfb1.setText("支付宝");
        ll_ZF1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "0";
                // Same single-selection pass as the first row, this time selecting the 支付宝 row.
                for (int j = 0; j < ll_shop_pay_content.getChildCount(); j++) {
                    View mView1 = ll_shop_pay_content.getChildAt(j);
                    CheckBox checkBox = mView1.findViewById(R.id.cb_zf);
                    checkBox.setChecked(false);
                }
                //设置自己选中
                checkBox1.setChecked(true);
            }
        });
        ll_shop_pay_content.addView(myView1);
        View myView2 = View.inflate(context, R.layout.item_pay, null);
        LinearLayout ll_ZF2 = myView2.findViewById(R.id.ll_ZF);
        ImageView img_zf2 = myView2.findViewById(R.id.img_zf);
        TextView tv_zfb2 = myView2.findViewById(R.id.tv_zfb);
        CheckBox checkBox2 = myView2.findViewById(R.id.cb_zf);
        img_zf2.setBackground(context.getResources().getDrawable(R.mipmap.yue));
        tv_zfb2.setText("余额");
        ll_ZF2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PayType = "2";
                // Same single-selection pass, selecting the 余额 row.
                for (int j = 0; j < ll_shop_pay_content.getChildCount(); j++) {
                    View mView2 = ll_shop_pay_content.getChildAt(j);
                    CheckBox checkBox = mView2.findViewById(R.id.cb_zf);

                    checkBox.setChecked(false);
                }
                //设置自己选中
                checkBox2.setChecked(true);


            }
        });
        ll_shop_pay_content.addView(myView2);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
//在ui线程执行
    public void onEventMainThread(BankEvent event) {
        // Only events typed "pay" are handled; others posted on the bus are ignored here.
        if (!TextUtils.isEmpty(event.getmType()) && "pay".equals(event.getmType())) {
            if ("good".equals(event.getMsg())) {
                // Whether or not the "room" extra is present, this opens GoodPayActivity with type
                // "good" and forwards this screen's "order_id" extra.
                if (TextUtils.isEmpty(getIntent().getStringExtra("room"))) {
                    startActivity(new Intent(this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id", getIntent().getStringExtra("order_id")));
                } else {
                    startActivity(new Intent(this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id", getIntent().getStringExtra("order_id")));
                }
                // finish closes this screen so that back from the result screen does not return
                // here.
                finish();
            } else if ("bad".equals(event.getMsg())) {
                // A failed payment opens the same screen with only "order_id", so it receives no
                // "good" type.
                startActivity(new Intent(this, GoodPayActivity.class).putExtra("order_id", getIntent().getStringExtra("order_id")));
                finish();

            }
        }
    }
}
