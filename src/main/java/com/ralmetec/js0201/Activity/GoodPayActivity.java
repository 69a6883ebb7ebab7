/*
 * Shows the outcome of a payment and routes the user on from it. initview binds the views, reads
 * the type, order_id and order extras, and shows the success panel only when type is exactly
 * "good"; otherwise it shows the failure panel. onClick handles the panel buttons: the leaving
 * paths finish the screen and set the static OrderPayActivity.isfinish flag, while retry opens
 * OrderPayActivity again with the kept order id.
 */
package com.ralmetec.js0201.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.R;

public class GoodPayActivity extends BaseActivity implements View.OnClickListener {


    private FrameLayout rlBack;
    private LinearLayout llGoodPay;
    private Button btnLookorder;
    private Button btnGotomain;
    private LinearLayout llBadPay;
    private Button btnRepay;
    private Button btnAbckorder;

    @Override
    protected void initview() {

        rlBack = (FrameLayout) findViewById(R.id.rl_back);
        llGoodPay = (LinearLayout) findViewById(R.id.ll_goodPay);
        btnLookorder = (Button) findViewById(R.id.btn_lookorder);
        btnGotomain = (Button) findViewById(R.id.btn_gotomain);
        llBadPay = (LinearLayout) findViewById(R.id.ll_badPay);
        btnRepay = (Button) findViewById(R.id.btn_repay);
        btnAbckorder = (Button) findViewById(R.id.btn_abckorder);

        // rlBack gets this activity as its listener here, but the later setOnClickListener call
        // replaces it, because a view keeps only its last listener, so rlBack taps go to
        // onBackPressed rather than onClick.
        rlBack.setOnClickListener(this);
        btnLookorder.setOnClickListener(this);
        btnGotomain.setOnClickListener(this);
        btnRepay.setOnClickListener(this);
        btnAbckorder.setOnClickListener(this);


        // type decides which result panel is visible. order_id is kept for the retry path.
        type = getIntent().getStringExtra("type");
        getIntent().getStringExtra("room");
        orderid = getIntent().getStringExtra("order_id");
        order = getIntent().getStringExtra("order");
        // A missing (null) or empty extra becomes "bad", so the equals call below never runs on
        // null and the failure panel is the default.
        if (TextUtils.isEmpty(type)){
            type = "bad";
        }
        // The match is exact and case-sensitive; for example, "Good" shows the failure panel.
        if (type.equals("good")){
            llGoodPay.setVisibility(View.VISIBLE);
            llBadPay.setVisibility(View.GONE);
        } else {
            llGoodPay.setVisibility(View.GONE);
            llBadPay.setVisibility(View.VISIBLE);
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Never null once initview has run, because of the "bad" fallback.
     */
    private String type;
    private String orderid;
    private String order;

    @Override
    public void onClick(View v) {
        // Every exit path that leaves the payment flow sets OrderPayActivity.isfinish to true;
        // btn_lookorder opens the 全部 tab of the order list on its way out.
        // btn_repay does not, because it opens a new OrderPayActivity for the same order.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                OrderPayActivity.isfinish = true;
                break;
            case R.id.btn_lookorder:
                startActivity(new Intent(this, OrderListActivty.class).putExtra("TYPE", 0));
                finish();
                OrderPayActivity.isfinish = true;
                break;
            case R.id.btn_gotomain:
                finish();
                OrderPayActivity.isfinish = true;
                break;
            case R.id.btn_abckorder:
                finish();
                OrderPayActivity.isfinish = true;
                break;
            case R.id.btn_repay:
                // The order id is passed on under the key "id", which OrderPayActivity reads.
                startActivity(new Intent(this, OrderPayActivity.class)
                        .putExtra("id",orderid));
                finish();
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_good_pay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
