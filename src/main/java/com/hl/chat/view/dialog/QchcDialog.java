/*
 * Centred input dialog: tv_sure passes the trimmed text of et_content to doConfirm, and tv_cancel
 * calls doCancel. The window is made MATCH_PARENT wide and then inset by 20 dp of decor padding on
 * each side, so its visible width is the screen minus 40 dp. setClicklistener must be called
 * before either button is tapped, and the dialog never dismisses itself.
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

public class QchcDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    public QchcDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
        init(mcontext);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qchc, null);
        setContentView(view);
        TextView et_content = (TextView) view.findViewById(R.id.et_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                // Leading and trailing spaces are dropped, so "  hi  " arrives as "hi" and input
                // of only spaces arrives as an empty string. No emptiness check is made before
                // calling the listener.
                clickListenerInterface.doConfirm(et_content.getText().toString().trim());
            }
        });

        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对应窗体的属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度为屏幕宽度
        // 20 dp converted to pixels for the current density and used for the left and right inset
        // below.
        int padding = ScreenUtils.dip2px(mcontext, 20);
        dialogWindow.setGravity(Gravity.CENTER); //显示在中央
        // The inset is set on the decor view, which leaves a 20 dp margin inside the full-width
        // window on both sides.
        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);
        dialogWindow.setAttributes(lp);
    }

    public interface ClickListenerInterface {

        public void doConfirm(String content);

        public void doCancel();


    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
