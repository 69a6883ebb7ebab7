/*
 * Drives a TextView through a countdown: each tick disables it and shows the remaining whole
 * seconds, and onFinish re-enables it.
 */
package com.ralmetec.js0201.Utils;

import android.os.CountDownTimer;
import android.widget.TextView;

// Countdown on the get-code button: disabled with "N秒后重发" while running, "重新获取" after.
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division truncates, so 59,600 ms left reads 59秒后重发.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setEnabled(true);
    }
}
