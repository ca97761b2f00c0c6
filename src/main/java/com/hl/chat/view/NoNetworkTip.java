/*
 * Adds the tip view to the activity's content frame on show and removes it on dismiss. The view is
 * built once and reused after that. isShowing checks whether the view has a parent, so show and
 * dismiss can each be called repeatedly without adding the view twice or failing.
 */
package com.hl.chat.view;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red bar across the top of an activity saying the network is gone; tapping it opens the
 * system network settings.
 */
public class NoNetworkTip {

    private final Activity activity;
    private TextView tipView;

    public NoNetworkTip(Activity activity) {
        this.activity = activity;
    }

    public boolean isShowing() {
        return tipView != null && tipView.getParent() != null;
    }

    public void show() {
        if (isShowing() || activity.isFinishing()) {
            return;
        }
        // The tip is stacked over the content with TOP gravity, which needs the content root to be
        // a FrameLayout; with any other root the tip is not shown.
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            return;
        }
        if (tipView == null) {
            float density = activity.getResources().getDisplayMetrics().density;
            tipView = new TextView(activity);
            tipView.setText("当前网络不可用，请检查网络设置");
            tipView.setTextColor(0xFFFFFFFF);
            tipView.setTextSize(14);
            tipView.setGravity(Gravity.CENTER);
            tipView.setBackgroundColor(0xE6F56C6C);
            int pad = (int) (10 * density);
            tipView.setPadding(pad, pad, pad, pad);
            tipView.setOnClickListener(v -> {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                // startActivity would throw if nothing handles the settings intent, so in that
                // case the tap does nothing.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            });
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ((FrameLayout) content).addView(tipView, params);
    }

    public void dismiss() {
        // Removes the view from whatever parent holds it but keeps the instance, so the next show
        // adds the same view again.
        if (isShowing()) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
    }
}
