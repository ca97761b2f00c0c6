/*
 * Shows a full-width bottom sheet with two payment rows and reports the chosen row and the given
 * amount string to a static PayListener. Tapping a row sets the static type to 1 or 2 and sets the
 * checkboxes so only that row's box is checked. The confirm button then calls the listener with
 * type and money and dismisses the dialog. setPayListener has to be called before confirm is
 * tapped.
 */
package com.hl.chat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.interfaces.PayListener;

public class PayDialogUtils {

    /**
     * Static and shared by every dialog this class opens; the last setPayListener call wins.
     */
    private static PayListener payListener;

    public static void setPayListener(PayListener payListener) {
        PayDialogUtils.payListener = payListener;
    }

    /**
     * 1 when the line_alipay row was tapped last, 2 for the line_wx row. It is static and is reset
     * to 1 each time a dialog opens.
     */
    private static int type = 1;

    private static class PayDialogUtilsHold {
        private static final PayDialogUtils instance = new PayDialogUtils();
    }

    public static PayDialogUtils getInstance() {
        return PayDialogUtilsHold.instance;
    }

    public final static void showSettingDialog(Activity context, String money) {
        final Dialog dialog;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_pay, null);

        LinearLayout lineAlipay = (LinearLayout) inflate.findViewById(R.id.line_alipay);
        LinearLayout lineWx = (LinearLayout) inflate.findViewById(R.id.line_wx);
        CheckBox ckWx = (CheckBox) inflate.findViewById(R.id.ck_wx);
        CheckBox ckAlipay = (CheckBox) inflate.findViewById(R.id.ck_alipay);
        TextView tvSure = (TextView) inflate.findViewById(R.id.tv_sure);

        // Both lines reset the choice to the first row on every opening, so a selection made in an
        // earlier dialog does not carry over.
        ckAlipay.setChecked(true);
        type = 1;
        lineAlipay.setOnClickListener(view -> {
            type =1;
            ckAlipay.setChecked(true);
            ckWx.setChecked(false);
        });
        lineWx.setOnClickListener(view -> {
            type = 2;
            ckAlipay.setChecked(false);
            ckWx.setChecked(true);
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is exactly the screen width in pixels; multiplying by 1 leaves the value
        // unchanged.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 1;
        window.setAttributes(lp);
        // Tapping outside closes the sheet without calling the listener.
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        // The listener is attached after show(), but taps are handled on the main thread only
        // after this method returns, so none are missed.
        tvSure.setOnClickListener(view -> {
            // money is passed through unchanged, and type is whichever row was tapped last, or 1
            // if no row was tapped.
            payListener.listener(type, money);
            dialog.dismiss();
        });


    }

}
