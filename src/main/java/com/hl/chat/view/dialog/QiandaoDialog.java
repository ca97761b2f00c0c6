/*
 * Centred notice dialog that shows the title passed to the constructor and has a close icon as its
 * only control. The close icon reports through doConfirm. The window spans the screen width, less
 * 25 dp of decor padding on each side. As with the other dialogs here, init runs in the
 * constructor, so the listener must be set before the icon is tapped.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.hl.chat.R;
import com.yalantis.ucrop.util.ScreenUtils;

public class QiandaoDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;
    private String title;

    public QiandaoDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        this.mcontext = context;
        // Must be assigned before init runs, because init reads it to fill tv_title.
        this.title = title;
        init(mcontext);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.qiandao_dialog, null);
        setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon is routed to doConfirm, so the listener's doConfirm is where
                // closing is handled.
                clickListenerInterface.doConfirm();
            }
        });
        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对应窗体的属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度为屏幕宽度
        int padding = ScreenUtils.dip2px(mcontext, 25);
        dialogWindow.setGravity(Gravity.CENTER); //显示在中央
        // A 25 dp inset on the decor view keeps the full-width window away from both screen edges.
        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);
        dialogWindow.setAttributes(lp);
    }

    public interface ClickListenerInterface {

        public void doConfirm();

        public void doCancel();


    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
