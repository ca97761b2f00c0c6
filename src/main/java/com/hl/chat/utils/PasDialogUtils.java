/*
 * Shows a centered password-entry dialog and passes the trimmed, non-empty input to a static
 * PayListener, always with 1 as the first argument. setPayListener has to be called before the
 * user confirms, because the confirm handler calls the stored listener directly. Each call to
 * showSettingDialog builds a new dialog and its own click handlers.
 */
package com.hl.chat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.interfaces.PayListener;

public class PasDialogUtils {

    /**
     * One listener is shared by every dialog this class opens, and the latest setPayListener call
     * replaces the previous one.
     */
    private static PayListener payListener;

    public static void setPayListener(PayListener payListener) {
        PasDialogUtils.payListener = payListener;
    }

    private static int type = 1;

    /**
     * The JVM creates the instance only when getInstance first touches this holder class.
     */
    private static class PasDialogUtilsHold {
        private static final PasDialogUtils instance = new PasDialogUtils();
    }

    public static PasDialogUtils getInstance() {
        return PasDialogUtilsHold.instance;
    }

    public final static void showSettingDialog(Activity context) {
        final Dialog dialog;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_pas, null);
        EditText etPas = (EditText) inflate.findViewById(R.id.et_pas);
        TextView ivClose = (TextView) inflate.findViewById(R.id.iv_close);
        TextView tvSure = (TextView) inflate.findViewById(R.id.tv_sure);

        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        tvSure.setOnClickListener(v -> {
            // The text is trimmed before the empty check, so input of only spaces such as "   "
            // shows the toast and leaves the dialog open.
            if (TextUtils.isEmpty(etPas.getText().toString().trim())) {
                ToastUtils.showToast(context, context.getResources().getString(R.string.input_transaction_password));
            } else {
                payListener.listener(1, etPas.getText().toString().trim());
                dialog.dismiss();
            }

        });
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 80% of the screen width, truncated to an int; for example, 1080 px gives
        // 864.
        lp.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.8);


        window.setAttributes(lp);
        // Touching outside does not close the dialog. Only the close button, a valid confirm or
        // the back key does.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

}
