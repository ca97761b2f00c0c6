/*
 * A full-screen image viewer: it loads Constants.URL joined with the given path into an ImageView
 * and forwards taps on the close icon to the listener's doCancel. It never dismisses itself, so
 * the listener from setClicklistener must close it and must be set before the icon is tapped.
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
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.utils.GlideUtils;

public class ImageDialog1 extends Dialog {

    Context mcontext;
    private String iamge;
    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        public void doConfirm();

        public void doCancel();
    }

    public ImageDialog1(Context context, int theme, String iamge) {
        super(context, theme);
        this.mcontext = context;
        this.iamge = iamge;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        setContentView(view);

        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);


        // The address is built by plain joining with Constants.URL, so iamge must be a path that
        // fits directly after that base; no separator is added.
        GlideUtils.load(context, Constants.URL + iamge, iv_image, new RequestOptions());

        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        // Width and height are set to the display's full pixel size, so the window covers the
        // screen. Gravity.CENTER keeps it centred.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
