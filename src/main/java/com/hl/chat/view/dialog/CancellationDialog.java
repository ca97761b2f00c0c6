/*
 * Shows a centred confirm/cancel dialog with no input and forwards each button tap to an optional
 * ClickListenerInterface. With no listener set, both buttons do nothing, and the dialog does not
 * close itself.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hl.chat.R;
import com.yalantis.ucrop.util.ScreenUtils;

public class CancellationDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;
    Context mcontext;

    public CancellationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
        // The layout and handlers are set up during construction, before any listener can be
        // attached.
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancellation, null);
        setContentView(view);

        TextView iv_close = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_sure);


        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means taps before setClicklistener are ignored instead of
                // failing.
                if(clickListenerInterface!=null) {
                    clickListenerInterface.doCancel();
                }
            }
        });

        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListenerInterface!=null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, with the 20dp side padding below, gives a centred dialog with a 20dp margin
        // on each side.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度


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
        // Can be called at any time; the handlers read the field on each tap, so the latest
        // listener is used.
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        /**
         * Takes no arguments, because this dialog collects no input.
         */
        void doConfirm();
    }
}
