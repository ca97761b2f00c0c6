/*
 * Shows one image in a dialog that is centred on screen and as wide as the display. Glide loads
 * the image from Constants.IP followed by the path given to the constructor. The constructor runs
 * init, so the layout is built and the clicks are wired before the caller can register a listener.
 * setClicklistener must be called before the user taps tv_close, whose click is forwarded to
 * doCancel. The dialog never dismisses itself, so the listener decides when it closes.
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

import com.bumptech.glide.Glide;
import com.hl.chat.R;
import com.hl.chat.base.Constants;

public class PayPingZhengImageDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;
    private String iamge;

    public PayPingZhengImageDialog(Context context, int themeResId, String image) {
        super(context, themeResId);
        this.mcontext = context;
        this.iamge = image;
        init(mcontext);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pingzheng, null);
        setContentView(view);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        // The path is joined to Constants.IP exactly as given, with no separator added, so any
        // slash between host and path must come from one of the two strings.
        Glide.with(context).load(Constants.IP + iamge).into(iv_image);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the tap, so the dialog stays open until the listener dismisses it.
                clickListenerInterface.doCancel();
            }
        });

        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对应窗体的属性
        lp.width = context.getResources().getDisplayMetrics().widthPixels; //宽度为屏幕宽度
        dialogWindow.setGravity(Gravity.CENTER); //显示在中央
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
