/*
 * Shows a centred dialog with one text field and cancel/confirm buttons. Confirm hands the trimmed
 * text to ClickListenerInterface.doConfirm; blank input instead shows a toast. Cancel calls
 * doCancel, and closing the dialog is left to the listener.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.utils.ToastUtils;
import com.yalantis.ucrop.util.ScreenUtils;

public class BindMasterWorkerDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;
    Context mcontext;

    public BindMasterWorkerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
        // init runs from the constructor, so the view and click handlers exist as soon as the
        // dialog is created.
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_master_work, null);
        setContentView(view);

        EditText editText = view.findViewById(R.id.et_content);
        TextView iv_close = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_sure);


        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so it must be set before any tap.
                clickListenerInterface.doCancel();
            }
        });

        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    // The toast text is the field's hint from the layout, so the hint doubles as
                    // the error message.
                    ToastUtils.showToast(context, editText.getHint().toString());
                } else {
                    // Only the trimmed text is passed on; leading and trailing spaces never reach
                    // the listener.
                    clickListenerInterface.doConfirm(editText.getText().toString().trim());
                }
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度


        // The 20dp decor padding on both sides, with full-width layout params, keeps the dialog
        // inset from the screen edges.
        int padding = ScreenUtils.dip2px(mcontext, 20f);
        getWindow().setGravity(Gravity.CENTER);//可以改变dialog的位置
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getWindow().setAttributes(lp);

    }

    /***************************************************************
     *********回调*******************************************************
     * ***************************************************************
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        // Replaces any earlier listener; the dialog never dismisses itself on either button.
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(String content);
    }
}
