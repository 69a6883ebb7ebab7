/*
 * Splash screen shown full-screen without a title bar. After a three-second delay it opens either
 * the login screen or the main screen, depending on whether a stored token is present, then closes
 * itself.
 */
package com.ralmetec.js0201.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ralmetec.js0201.Base.BaseActivity;
import com.ralmetec.js0201.R;
import com.ralmetec.js0201.Utils.Constants;

public class FlashActivity extends BaseActivity {


    private FrameLayout flContent;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void ready() {
        super.ready();
        // requestWindowFeature must run before any content is attached to the window, so these
        // flags belong in this hook rather than in initview.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initview() {
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        // The delayed task is posted on the shared handler; closing the splash screen before it
        // fires drops it (onDestroy).
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty treats both null and "" as empty, so a missing token sends the
                // user to login.
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                }
                // Finishing after starting the next screen removes the splash from the back stack,
                // so Back does not return to it.
                finish();
            }
        }, 3000);

    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending callback and message on this handler, not only the
        // splash task.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
