/*
 * Shows a 480 by 480 pixel QR code for a share link built from the "oid", "id" and "useroid"
 * intent extras. The back frame closes the screen.
 */
package com.ralmetec.js0201.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.QRCodeUtil;

public class PTEwmActivity extends BaseActivity {


    private FrameLayout rlBack;
    private FrameLayout flContent;
    private ImageView img;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initview() {
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        rlBack = (FrameLayout) findViewById(R.id.rl_back);
        // The bitmap is generated once during setup from the intent extras. A missing extra is
        // joined into the link as the text "null".
        img =  findViewById(R.id.img);
        //加载二维码
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("https://www.mall-shop.example/PluginView/Qt/phone/1/spellDetail.html?oid="+getIntent().getStringExtra("oid")+"&id="+getIntent().getStringExtra("id")+"&useroid="+
                getIntent().getStringExtra("useroid"), 480, 480);
        img.setImageBitmap(bitmap);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_ptewm;
    }

    @Override
    protected void initData() {

    }
}
