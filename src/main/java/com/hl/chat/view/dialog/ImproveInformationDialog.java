/*
 * A centred prompt dialog with a single action: tapping tv_improve calls the listener's doConfirm.
 * Only doConfirm is ever called here, and the dialog does not close itself, so the listener set
 * through setClicklistener must dismiss it and must be set before the tap.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hl.chat.R;

public class ImproveInformationDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        public void doConfirm();

        public void doCancel();
    }

    public ImproveInformationDialog(Context context, int theme) {
        super(context, theme);
        this.mcontext = context;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_improve_information, null);
        setContentView(view);


        TextView tv_improve = (TextView) view.findViewById(R.id.tv_improve);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);


        tv_improve.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The tap only forwards to the listener; what happens next, including closing, is
                // up to the caller.
                clickListenerInterface.doConfirm();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The width is 90% of the screen width in pixels, cut down to an int. For example, 1080 ×
        // 0.9 gives 972, and 1081 × 0.9 gives 972.9, which becomes 972. The height stays as the
        // theme sets it.
        lp.width = (int) (d.widthPixels * 0.9);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
