/*
 * Embeds an AgentWeb browser in ll_web, loads the address from url() and shows the text from
 * title(). Both hooks are protected so a subclass can change title and address while keeping the
 * layout, back bar and web setup, as WebKFActivity does. title() is read in initview and url() in
 * initData, both after BaseActivity has set the layout.
 */
package com.ralmetec.js0201.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.R;

/**
 * Notice page: the title from the extra "title", the notice whose OID is the extra "type".
 */
public class WebGGActivity extends BaseActivity {
    private FrameLayout rlBack;
    private TextView titleView;
    private LinearLayout llWeb;
    private AgentWeb mAgentWeb;

    @Override
    protected int setthislayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initview() {
        rlBack = findViewById(R.id.rl_back);
        titleView = findViewById(R.id.titleView);
        llWeb = findViewById(R.id.ll_web);
        titleView.setText(title());
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url());
    }

    protected String title() {
        return getIntent().getStringExtra("title");
    }

    protected String url() {
        // The extra is appended as it is, so a "type" of 12 gives NoticeDetail.html?oid=12. A
        // missing extra is concatenated as the text null.
        return "https://api.mall.example/PluginView/Qt/phone/1/NoticeDetail.html?oid=" + getIntent().getStringExtra("type");
    }
}
