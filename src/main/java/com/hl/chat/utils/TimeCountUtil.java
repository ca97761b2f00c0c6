/*
 * Drives a countdown label on a TextView: each tick makes the view unclickable and shows the
 * remaining whole seconds, and when the timer ends it puts back the obtain_code string and makes
 * the view clickable again.
 */
package com.hl.chat.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.hl.chat.R;

public class TimeCountUtil extends CountDownTimer {
    private TextView textView;
    private int color;
    private Context mActivity;

    public TimeCountUtil(Context activity, long millisInFuture, long countDownInterval, TextView textview) {
        super(millisInFuture, countDownInterval);
        mActivity=activity;
        this.textView = textview;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        this.textView.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows "59s".
        textView.setText((millisUntilFinished / 1000) + "s");
    }


    @Override
    public void onFinish() {
        this.textView.setText(mActivity.getResources().getString(R.string.obtain_code));
        this.textView.setClickable(true);
    }
}
