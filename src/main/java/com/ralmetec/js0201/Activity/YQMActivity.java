/*
 * Shows the member's referral link as a QR code. initData posts to GetReferralLink, and on HTTP
 * success QRCodeUtil encodes the returned QRCodeUrl into a 480 by 480 bitmap that is set on img.
 * The back frame just closes the screen.
 */
package com.ralmetec.js0201.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.Bean.GetReferralLinkBean;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.QRCodeUtil;
import com.ralmetec.js0201.http.JsonCallback;

//邀请码
public class YQMActivity extends BaseActivity {


    @Override
    protected int  setthislayout() { return R.layout.activity_yqm; }

    private FrameLayout rlBack;
    private ImageView img;
    private FrameLayout flContent;

    @Override
    protected void initview() {
        flContent = (FrameLayout) findViewById(R.id.fl_content);


        rlBack = (FrameLayout) findViewById(R.id.rl_back);
        img = (ImageView) findViewById(R.id.img);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void initData() {
        //二维码
        GetReferralLink();
    }

    @Override
    protected void initListener() {

    }

     private void GetReferralLink() {
        // The request is tagged with this activity, so OkGo can cancel it by that tag. Unlike the
        // profile requests, it sends no token.
        OkGo.<GetReferralLinkBean>post("https://www.memberapp.example/QT/MemberF/GetReferralLink")
                .tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<GetReferralLinkBean>() {

                    @Override
                    public void onSuccess(Response<GetReferralLinkBean> response) {
                        super.onSuccess(response);
                        // Only the HTTP status is checked here; the body's IsSuccess flag is not
                        // read before getData is used.
                        if (response.isSuccessful()) {
                            // The bitmap is drawn at 480 by 480 pixels, and the ImageView scales
                            // it to whatever size its layout gives.
                            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(response.body().getData().getQRCodeUrl(), 480, 480);
                            img.setImageBitmap(bitmap);
                        }
                    }

                });
    }


}
