/*
 * Shows a version-update prompt through the static showSettingDialog, which reuses the logout
 * dialog layout with new title and button texts in a centered Dialog sized to 70% of the screen
 * width. getInstance hands out one lazily created shared instance.
 */
package com.hl.chat.utils;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hl.chat.R;
import com.hl.chat.mvp.model.VersionResult;

public class VersionUpdateUtils {

    public static VersionUpdateUtils getInstance() {
        return DialogUtilsHolder.sInstance;
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * class initialisation makes that creation happen once.
     */
    private static class DialogUtilsHolder {
        private static final VersionUpdateUtils sInstance = new VersionUpdateUtils();
    }


    public static void showSettingDialog(final FragmentActivity context, VersionResult result) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_logout, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        TextView logoutCancel = view.findViewById(R.id.cancel);
        TextView logoutSure = view.findViewById(R.id.sure);
        TextView tvLine = view.findViewById(R.id.tv_line);

        content.setText("");
        title.setText(context.getResources().getString(R.string.version_update));
        title.setVisibility(View.VISIBLE);
        logoutSure.setText(context.getResources().getString(R.string.update));
        final Dialog alertDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        // The cancel button dismisses the dialog.
        logoutCancel.setOnClickListener(v -> alertDialog.dismiss());
        Window window = alertDialog.getWindow();// 得到对话框
        // 设置居中或者对齐
        window.setGravity(Gravity.CENTER);
        alertDialog.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide screen gives 756 pixels, truncated by the cast.
        lp.width = (int) (dm.widthPixels * 0.7);
        window.setAttributes(lp);
        //点击边缘不关闭
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // Returning false consumes no keys, so the dialog's default key handling, including Back,
        // still applies.
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return false;
        });


    }

}
