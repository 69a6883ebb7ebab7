/*
 * Hosts the shopping cart list by placing a ShopCarListFragment in the fl_content container.
 */
package com.ralmetec.js0201.Activity;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Fragment.ShopCarListFragment;
import com.ralmetec.js0201.R;

public class ShopCarActivity extends BaseActivity {

    private FrameLayout flContent;

    @Override
    protected int setthislayout() {
        return R.layout.activity_shopcar;
    }

    @Override
    protected void initview() {
        flContent = findViewById(R.id.fl_content);
    }

    @Override
    protected void initListener() {
        // The fragment is added inside initListener; one restored with a recreated activity is kept.
        FragmentManager fm = getSupportFragmentManager();
        // Adding again here would stack a second list fragment over the one the fragment manager
        // restored into the same container.
        if (fm.findFragmentById(R.id.fl_content) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        ShopCarListFragment listFragment = new ShopCarListFragment();
        transaction.add(R.id.fl_content, listFragment);
        // The commit is asynchronous, so the fragment is attached after this method returns.
        transaction.commit();
    }

    @Override
    protected void initData() {

    }
}
