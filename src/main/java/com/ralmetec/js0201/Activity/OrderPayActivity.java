/*
 * Shows the amount due for the order in the "id" extra and pays it by WeChat, Alipay or account
 * balance, chosen from three inflated rows. GetPayType needs the views found in initview, so
 * initData must run after it; it then calls PayOrder, which refreshes the price and stores the
 * coin id that balance payment sends. The chosen channel lives in PayType: "2" asks for a trade
 * password and calls PayOrderMoney, and any other value calls ToPay, whose reply starts the WeChat
 * or Alipay SDK on a worker thread. An Alipay result comes back through mHandler on the main
 * thread, which posts a BankEvent; onEventMainThread turns that into a jump to GoodPayActivity and
 * closes this page.
 */
package com.ralmetec.js0201.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.APPOnlinePayOrderBean;
import com.ralmetec.js0201.Bean.BankEvent;
import com.ralmetec.js0201.Bean.PayOrderBean;
import com.ralmetec.js0201.Bean.PayResult;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.EasyToast;
import com.ralmetec.js0201.View.ChangeNameDialog;
import com.ralmetec.js0201.http.JsonCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付页面
 */
public class OrderPayActivity extends BaseActivity {
    /**
     * WeChat API handle registered in initview. ToPay only checks that it is non-null and then
     * sends the request through a separate local handle.
     */
    private IWXAPI api;
    /**
     * Public and static, so it can be set without a reference to this instance. The next onResume
     * clears it and closes the page.
     */
    public static boolean isfinish=false;
    private TextView titleView;
    private ImageView btnBack;
    private TextView tvPrice;
    private LinearLayout llShopPayContent;
    private Button btnSubmit;
    /**
     * Price from the "payprice" extra. The label shows it only until PayOrder replaces it with the
     * server's order cash.
     */
    private String payprice;
    private String TYPE = "";
    /**
     * Coin id taken from the first MCoins entry by PayOrder. It stays empty until that request
     * succeeds, and PayOrderMoney sends it as "payCoin".
     */
    private String payCoin="";
    /**
     * Trimmed trade password from the dialog, read later by PayOrderMoney.
     */
    private String pwd;

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initview, so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initview() {
        titleView = (TextView) findViewById(R.id.titleView);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        llShopPayContent = (LinearLayout) findViewById(R.id.ll_shop_pay_content);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
            // EventBus throws when a subscriber that is already registered registers again, hence
            // the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        payprice = getIntent().getStringExtra("payprice");
        tvPrice.setText("¥" + payprice);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no row was ever tapped, PayType is still empty and takes the ToPay path.
                if (PayType.equals("2")){
                    new ChangeNameDialog(context, R.style.dialog, "请输入交易密码", new ChangeNameDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                EditText et = (EditText) dialog.findViewById(R.id.content);
                                // The password is stored before the empty check. An empty entry
                                // shows the field's hint as a toast and leaves the dialog open.
                                pwd=   et.getText().toString().trim();
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    EasyToast.showShort(context, et.getHint().toString().trim());
                                } else {
                                    dialog.dismiss();
                                    // PayOrderMoney reads pwd and payCoin from the fields rather
                                    // than from parameters.
                                    PayOrderMoney();
                                }
                            } else {
                                dialog.dismiss();
                                EasyToast.showShort(context, "取消");
                            }
                        }
                    }).setTitle("支付").show();

                }else {
                    // ToPay reads PayType itself, so both branches make the same call and the
                    // channel travels as the "paytype" parameter.
                    if (PayType.equals("1")){
                        ToPay();
                    }else {
                        ToPay();
                    }

                }

            }
        });




        // Registers the app id with WeChat before any payment request is sent through the SDK.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initData() {

        GetPayType();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    /**
     * "0" is set by the Alipay row, "1" by the WeChat row and "2" by the balance row. It stays ""
     * until a row is tapped.
     */
    String PayType = "";
    /**
     * Asks the server to create an online payment for the order with the chosen paytype. On
     * success, the reply's data drives either a WeChat PayReq or an Alipay order string.
     */
    public void ToPay() {
        OkGo.<APPOnlinePayOrderBean>post("https://www.mall-shop.example/QT/MallF/APPOnlinePayOrder")
                .headers("Token", Constants.Token)
                .params("paytype", PayType)
                .params("OID", getIntent().getStringExtra("id"))
                .execute(new JsonCallback<APPOnlinePayOrderBean>() {
                    @Override
                    public void onSuccess(final Response<APPOnlinePayOrderBean> response) {
                        try {
                            // The server's message is shown as a toast whether or not the request
                            // succeeded.
                            EasyToast.showShort(context, response.body().getErrorMsg());
                            if (response.body().isIsSuccess()){
                                // Only "1" takes the WeChat branch. "0" and an empty PayType both
                                // reach the Alipay branch.
                                if (PayType.equals("1")) {
                                    if (api != null) {
                                        // This local handle shadows the field for the rest of the
                                        // block, and the request below is sent through it.
                                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                                        api.registerApp("YOUR_WECHAT_APP_ID");
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                // Each request field except packageValue is copied
                                                // from call_pay_json in the reply. packageValue is
                                                // fixed.
                                                PayReq request = new PayReq();//生成订单参数
                                                request.appId = response.body().getData().getCall_pay_json().getAppid();
                                                request.partnerId = response.body().getData().getCall_pay_json().getPartnerid();
                                                request.prepayId = response.body().getData().getCall_pay_json().getPrepayid();
                                                request.packageValue = "Sign=WXPay";
                                                request.nonceStr = response.body().getData().getCall_pay_json().getNoncestr();
                                                request.timeStamp = response.body().getData().getCall_pay_json().getTimestamp();
                                                request.sign = "aaaa";
                                                api.sendReq(request);
                                            }
                                        };
                                        // The request is built and sent on a new thread, not on
                                        // the UI thread.
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    }
                                } else {
                                    final Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // payV2 blocks until the Alipay flow ends, which is
                                            // why it runs on this worker thread. Its second
                                            // argument asks the SDK to show its loading view.
                                            PayTask alipay = new PayTask(OrderPayActivity.this);

                                            Map<String, String> result = alipay.payV2(response.body().getData().getPostForm().toString(), true);
                                            Log.e("msp", result.toString());

                                            // The result map cannot be handled on this worker
                                            // thread, so it is handed to mHandler tagged with
                                            // SDK_PAY_FLAG.
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }


                        } catch (Exception e) {
                            // Any exception in the success handling, such as a missing part of the
                            // reply, is only printed. The user then sees nothing beyond the
                            // earlier toast.
                            e.printStackTrace();
                        }
                    }
                });

    }
    /**
     * Message code that marks an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * uses the main looper and handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    Log.e("PayActivity", resultInfo.toString());
                    String resultStatus = payResult.getResultStatus();
                    Log.e("PayActivity", resultStatus.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EasyToast.showShort(context, "支付成功");
                        // Both outcomes are posted as a BankEvent of type "pay". This activity
                        // receives it itself in onEventMainThread.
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
    //监听支付事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BankEvent msgEvent) {
        // Reacts to every "pay" BankEvent on the bus, not only those posted by mHandler. Other
        // types are ignored.
        if (!TextUtils.isEmpty(msgEvent.getmType()) && "pay".equals(msgEvent.getmType())) {
            if ("good".equals(msgEvent.getMsg())) {
                // Both branches start the same intent, so the "room" extra does not change the
                // outcome.
                if (TextUtils.isEmpty(getIntent().getStringExtra("room")) ){
                    startActivity(new Intent(this, GoodPayActivity.class)
                            .putExtra("type", "good").putExtra("order_id",getIntent().getStringExtra("id")));
                }else {
                    startActivity(new Intent(this, GoodPayActivity.class)
                            .putExtra("type", "good").putExtra("order_id",getIntent().getStringExtra("id")));

                }

                // Closing after starting the result page means Back does not return to this
                // payment screen.
                finish();
            }else if ("bad".equals(msgEvent.getMsg())) {
                // A failed payment opens the same page but without a "type" extra.
                startActivity(new Intent(this, GoodPayActivity.class)
                        .putExtra("order_id",getIntent().getStringExtra("id")));

                finish();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isfinish){
            // Resets the shared flag before closing, so a later instance is not closed as well.
            isfinish=!isfinish;
            finish();
        }
    }

    private void GetPayType() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        llShopPayContent.removeAllViews();
        //微信支付
        View view = View.inflate(context, R.layout.item_pay, null);
         LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_ZF);
        ImageView imgZfwx = (ImageView) view.findViewById(R.id.img_zf);
        TextView tvZfwx = (TextView) view.findViewById(R.id.tv_zfb);
        CheckBox cbZfwx = (CheckBox) view.findViewById(R.id.cb_zf);
        // Only the icon is set on this first row. Its label keeps whatever text item_pay defines.
        imgZfwx.setBackground(context.getResources().getDrawable(R.mipmap.wechat));
        View view1 = View.inflate(context, R.layout.item_pay, null);
         LinearLayout layout1 = (LinearLayout) view1.findViewById(R.id.ll_ZF);
        ImageView imgZfzfb = (ImageView) view1.findViewById(R.id.img_zf);
        TextView tvZfzfb = (TextView) view1.findViewById(R.id.tv_zfb);
        CheckBox cbZfzfb = (CheckBox) view1.findViewById(R.id.cb_zf);
        imgZfzfb.setBackground(context.getResources().getDrawable(R.mipmap.zfbzf));
        tvZfzfb.setText("支付宝");

        View view2 = View.inflate(context, R.layout.item_pay, null);
        LinearLayout layout2 = (LinearLayout) view2.findViewById(R.id.ll_ZF);
        ImageView imgYue = (ImageView) view2.findViewById(R.id.img_zf);
        TextView tvYue = (TextView) view2.findViewById(R.id.tv_zfb);
        CheckBox cbZfyue = (CheckBox) view2.findViewById(R.id.cb_zf);
        imgYue.setBackground(context.getResources().getDrawable(R.mipmap.yue));
        tvYue.setText("余额");
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "2";
                // Unchecks every row's box before checking this one, so the three checkboxes act
                // as a single choice. The Alipay and WeChat handlers below do the same.
                for (int i = 0; i < llShopPayContent.getChildCount(); i++) {
                    View item = llShopPayContent.getChildAt(i);
                    CheckBox cb = item.findViewById(R.id.cb_zf);
                    cb.setChecked(false);
                }
                cbZfyue.setChecked(true);
            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "0";
                for (int i = 0; i < llShopPayContent.getChildCount(); i++) {
                    View item = llShopPayContent.getChildAt(i);
                    CheckBox cb = item.findViewById(R.id.cb_zf);
                    cb.setChecked(false);
                }
                cbZfzfb.setChecked(true);
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayType = "1";
                for (int i = 0; i < llShopPayContent.getChildCount(); i++) {
                    View item = llShopPayContent.getChildAt(i);
                    CheckBox cb = item.findViewById(R.id.cb_zf);
                    cb.setChecked(false);
                }
                cbZfwx.setChecked(true);
            }
        });
        // The rows are added in the order WeChat, Alipay, balance. The click handlers find
        // checkboxes by walking these children.
        llShopPayContent.addView(view);
        llShopPayContent.addView(view1);
        llShopPayContent.addView(view2);


        // Runs after the rows exist. Its reply only touches the price label and payCoin.
        PayOrder();
    }





    /**
     * Loads the order so the price label shows the server's order cash and payCoin is filled for
     * balance payment. If the request fails, nothing changes.
     */
    public void PayOrder() {
        OkGo.<PayOrderBean>get("https://www.mall-shop.example/QT/MallF/PayOrder")
                .tag(this)
                .headers("AppRq", "1")
                .params("OID", getIntent().getStringExtra("id"))
                .execute(new JsonCallback<PayOrderBean>() {
                    @Override
                    public void onSuccess(Response<PayOrderBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()){
                            tvPrice.setText("¥" + response.body().getData().getOrder().getOrderCash());
                            // Only the first coin entry is used.
                            payCoin=response.body().getData().getMCoins().get(0).getCoinOid();
                        }

                    }
                });

    }



    /**
     * Pays from the account balance, sending the stored password and coin id. The screen stays
     * open afterwards, unlike the event path.
     */
    public void PayOrderMoney() {

        OkGo.<PayOrderBean>post("https://www.mall-shop.example/QT/MallF/PayOrderMoney")
                .tag(this)
                .headers("AppRq", "1")
                .params("OID", getIntent().getStringExtra("id"))
                .params("SecondPassword", pwd)
                .params("payCoin", payCoin)
                .execute(new JsonCallback<PayOrderBean>() {
                    @Override
                    public void onSuccess(Response<PayOrderBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()){
                            // On success, the result page is opened with "type" set to "good".
                            startActivity(new Intent(OrderPayActivity.this, GoodPayActivity.class).putExtra("type", "good").putExtra("order_id",getIntent().getStringExtra("id")));

                        }else {
                            // On failure, the same page is opened without "type".
                            startActivity(new Intent(OrderPayActivity.this, GoodPayActivity.class).putExtra("order_id",getIntent().getStringExtra("id")));

                        }

                    }
                });

    }

}
