/*
 * Shows toasts in three ways: a plain system toast that appears only on the first call, a system
 * toast from a string resource, and a custom white rounded box with centered text. All three share
 * the static mToast, so each call replaces the reference to the last toast built.
 */
package com.hl.chat.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hl.chat.R;

public class ToastUtils {
    private static LinearLayout mLytShow;

    private static ImageView mImgIcon;

    private static TextView mTxtMsg;
    private static Toast mToast;
    /**
     * Public switch read by showToast; when it is false, the custom toast is skipped entirely.
     */
    public static boolean isShow = true;

    /**
     * Cleared after the first text toast and never set back in this class, so later show(Context,
     * CharSequence) calls do nothing.
     */
    private static boolean isShow1 = true;


    //系统toast，仅首次调用时显示
    public static void show(Context context, CharSequence text) {
        if (isShow1) {
            mToast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            mToast.setText(text);
            mToast.show();
            isShow1 = false;
        }
    }

    public static void show(Context context, int stringId) {
        // A new toast is built only for a positive id; otherwise the previously stored mToast is
        // reused for the text.
        if (stringId > 0) {
            mToast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
        }
        mToast.setText(context.getResources().getText(stringId));
        mToast.show();
    }


    /**
     * 自定义显示toast
     *
     * @param text
     */
    public static void showToast(Context context, String text) {
        try {
            if (isShow) {
                mToast = new Toast(context);
                mTxtMsg = new TextView(context);
                LinearLayout.LayoutParams txtLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                mTxtMsg.setTextColor(context.getResources().getColor(R.color.main_color3));
                mTxtMsg.setTextSize(16);
                mTxtMsg.setGravity(Gravity.CENTER);
                mTxtMsg.setLineSpacing(2, 1.1f);
                // setLetterSpacing exists only from API 21, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mTxtMsg.setLetterSpacing(0.2f);
                }
                // Padding, line spacing and corner radius are raw pixel values, not scaled for
                // density.
                mTxtMsg.setPadding(60, 30, 60, 30);
                mTxtMsg.setLayoutParams(txtLp);

                mLytShow = new LinearLayout(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mLytShow.setOrientation(LinearLayout.HORIZONTAL);
                mLytShow.setLayoutParams(layoutParams);
                int bgColor = context.getResources().getColor(R.color.white);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(8);
                gd.setColor(bgColor);
                mLytShow.setBackgroundDrawable(gd);
                mLytShow.addView(mTxtMsg);

                // A null text leaves the TextView empty, but the toast is still shown.
                if (text != null) {
                    mTxtMsg.setText(text);
                }

                mToast.setView(mLytShow);
                // Anchored to the bottom of the screen and lifted 300 pixels from it.
                mToast.setGravity(Gravity.BOTTOM, 0, 300);
                mToast.setDuration(3);
                mToast.show();
            }
        } catch (Exception e) {
            // A toast is built on a thread with a looper: a call from a background thread is
            // handed to the main thread and shown there.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(() -> showToast(context, text));
            }
        }
    }


}
