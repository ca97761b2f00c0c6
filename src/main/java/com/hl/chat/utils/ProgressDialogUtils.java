/*
 * Keeps one static loading dialog that shows an animated GIF. createLoadingDialog builds and shows
 * it, and cancelLoadingDialog dismisses it. A create call while a dialog is already showing
 * returns early, so repeated calls never stack dialogs. The dialog is built on the parent activity
 * when one exists and is shown only if the activity is not finishing. cancelLoadingDialog skips
 * the dismiss for a destroyed activity but always clears the reference, so the next create builds
 * a fresh dialog.
 */
package com.hl.chat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.hl.chat.MyApplication;
import com.hl.chat.R;

public class ProgressDialogUtils {


    /**
     * Activity that last showed the dialog; cancelLoadingDialog checks whether it is destroyed.
     */
    private static Activity mActivity;

    public static Dialog loadingDialog;


    public static void createLoadingDialog(Activity context, boolean isFinish) {
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);// 得到加载view
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_view);// 加载布局
        ImageView ivProgress = (ImageView) view.findViewById(R.id.iv_progress);

        // This early return keeps the dialog already on screen and ignores the new context, so
        // mActivity still points at the first caller.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;

        }
        //这里加入判断是否有父activity
        if (context.getParent() != null) {
            // An embedded child activity hands the dialog to its parent, which owns the window.
            loadingDialog = new Dialog(context.getParent(), R.style.loading_dialog);
        } else {
            loadingDialog = new Dialog(context, R.style.loading_dialog);
        }

        if (ivProgress == null) {
            return;
        }
        // The GIF is loaded with the application context, so the Glide request is not tied to this
        // activity's lifecycle.
        Glide.with(MyApplication.getContext()).asGif().load(R.drawable.iv_progress).into(ivProgress);
        // The back key can close the loader, but touches outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
        loadingDialog.setContentView(layout);
        // If the activity is finishing, the dialog is built but not shown. Because it is not
        // showing, cancelLoadingDialog leaves it alone and the next create replaces it.
        if (!context.isFinishing()) {
            loadingDialog.show();
        }
        // The activity is recorded even when the dialog was not shown, and cancelLoadingDialog
        // reads it later.
        mActivity = context;


    }

    /**
     * 打开loading
     */
    public static void createLoadingDialog(final Activity context) {
        createLoadingDialog(context, true);
    }

    /**
     * 取消loading
     */
    public static void cancelLoadingDialog() {
        // Nothing happens when no dialog is showing, including when the field is null.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // A finishing activity still has its window, so only a destroyed one is skipped.
            if (!mActivity.isDestroyed()) {
                loadingDialog.dismiss();
            }
            // The reference is cleared even when the dismiss was skipped, so a later create does
            // not return early.
            loadingDialog = null;
        }
    }
}
