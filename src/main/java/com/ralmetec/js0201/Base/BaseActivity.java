package com.ralmetec.js0201.Base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;

/**
 * Base of every screen: sets the layout from setthislayout(), binds the views, then runs
 * initview, initListener and initData once per onCreate.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context context;
    protected Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mHandler = new Handler(Looper.getMainLooper());
        // ready() runs before the layout is set, so window features can still be requested there.
        ready();
        setContentView(setthislayout());
        ButterKnife.bind(this);
        initview();
        initListener();
        initData();
    }

    protected void ready() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    protected abstract int setthislayout();

    protected abstract void initview();

    protected abstract void initData();

    protected abstract void initListener();
}
