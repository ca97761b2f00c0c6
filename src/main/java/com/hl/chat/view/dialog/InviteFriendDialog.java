/*
 * Shows the invite text it is given, with a copy row and a close icon. Both taps go to the
 * listener: copy hands back the same qrCode string through doConfirm, and close calls doCancel.
 * The dialog neither copies nor closes anything itself, so the listener must be set before either
 * tap.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hl.chat.R;
import com.yalantis.ucrop.util.ScreenUtils;

public class InviteFriendDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;
    String qrCode;

    public interface ClickListenerInterface {
        public void doConfirm(String qrCode);

        public void doCancel();
    }

    public InviteFriendDialog(Context context, int theme,String qrCode) {
        super(context, theme);
        this.mcontext = context;
        this.qrCode=qrCode;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite, null);
        setContentView(view);

        RelativeLayout relative_copy= (RelativeLayout) view.findViewById(R.id.relative_copy);
        ImageView ic_close_sign= (ImageView) view.findViewById(R.id.ic_close_sign);
        TextView tv_url= (TextView) view.findViewById(R.id.tv_url);

        // The same string is both displayed and returned on copy, so what the user sees is exactly
        // what the listener gets.
        tv_url.setText(qrCode);

        ic_close_sign.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        relative_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Actual copying is up to the listener; this only passes the stored string back.
                clickListenerInterface.doConfirm(qrCode);
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // MATCH_PARENT width with 20dp of side padding on the decor view leaves a margin on each
        // side. At a density of 3 that is 60px per side, so a 1080px screen leaves 960px for
        // content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int marginSide = ScreenUtils.dip2px(mcontext, 20f);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(marginSide, 0, marginSide, 0);

        getWindow().setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface){
        this.clickListenerInterface = clickListenerInterface;
    }

}
