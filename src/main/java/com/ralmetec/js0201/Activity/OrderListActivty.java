/*
 * Shows one OrderListFragment at a time in fl_order, picked by tab position, with the back bar
 * closing the screen. select(index) does both the recolouring and the fragment replace. It is
 * called once from initData with the TYPE extra, which is 0 when absent and opens the all-orders
 * tab, and again on every tap.
 */
package com.ralmetec.js0201.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Fragment.OrderListFragment;
import com.ralmetec.js0201.R;

/**
 * The order list: tabs 全部/待付款/待发货/待收货, each an OrderListFragment for status ""/"0"/"1"/"2".
 * The int extra TYPE is the tab to open.
 */
public class OrderListActivty extends BaseActivity {
    /**
     * This array is indexed by tab position, so it must keep the same order and length as the tabs
     * array; STATUS[index] is the value the fragment receives.
     */
    private static final String[] STATUS = {"", "0", "1", "2"};
    private FrameLayout rlBack;
    private TextView[] tabs;

    @Override
    protected int setthislayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initview() {
        rlBack = findViewById(R.id.rl_back);
        tabs = new TextView[]{findViewById(R.id.tv_all), findViewById(R.id.tv_dfk),
                findViewById(R.id.tv_dfh), findViewById(R.id.tv_dsh)};
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // For example, a TYPE of 2 highlights tabs[2], the 待发货 label, and loads
        // OrderListFragment.newInstance("1").
        select(getIntent().getIntExtra("TYPE", 0));
    }

    private void select(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? getResources().getColor(R.color.color_FE263E) : Color.GRAY);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_order, OrderListFragment.newInstance(STATUS[index])).commitAllowingStateLoss();
    }
}
