package com.ralmetec.js0201.Activity;

/**
 * Customer-service page: the notice page's screen on a fixed page.
 */
public class WebKFActivity extends WebGGActivity {

    @Override
    protected String title() {
        return "在线客服";
    }

    @Override
    protected String url() {
        return "https://api.mall.example/PluginView/Qt/phone/1/KeFu.html";
    }
}
