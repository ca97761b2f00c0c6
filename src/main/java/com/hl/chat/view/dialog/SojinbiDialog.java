/*
 * Shows a centered dialog built once in init from an avatar URL, an amount text, a title and a
 * button label, all passed to the constructor. Tapping tv_go calls the registered
 * ClickListenerInterface's doConfirm and then dismisses the dialog. Tapping the iv_jb_g image only
 * dismisses it. setClicklistener must be called before tv_go can be tapped, because the click
 * handler calls the stored listener directly.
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
import com.hl.chat.utils.GlideEngine;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.util.ScreenUtils;

public class SojinbiDialog extends Dialog {
    Context mcontext;
    private String avatar,jinbi,title,btn;
    private int check = 0;

    /**
     * The four strings are stored before init runs, because init reads them to fill the views. The
     * content is bound once during construction, so later changes to these fields never reach the
     * screen.
     */
    public SojinbiDialog(Context context, int themeResId, String avatar, String jinbi, String title, String btn) {
        super(context, themeResId);
        this.mcontext = context;
        this.avatar = avatar;
        this.jinbi = jinbi;
        this.title = title;
        this.btn = btn;
        init(context);
    }

    private  ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        public void doConfirm();
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_sojinbi, null);
        setContentView(view);

        RoundedImageView round_user = view.findViewById(R.id.round_user);
        TextView tv_jinbi = view.findViewById(R.id.tv_jinbi);
        ImageView iv_jb_g = view.findViewById(R.id.iv_jb_g);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_go = view.findViewById(R.id.tv_go);


        tv_jinbi.setText(jinbi);
        tv_title.setText(title);
        tv_go.setText(btn);

        // The avatar string is handed to GlideEngine, which loads the image into the rounded view.
        GlideEngine.createGlideEngine().loadImage(context, avatar, round_user);

        view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // doConfirm runs before dismiss, so the listener sees the dialog while it is still
                // showing.
                clickListenerInterface.doConfirm();
                dismiss();
            }
        });


        iv_jb_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SojinbiDialog.this.dismiss();
            }
        });


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // The window is match_parent wide and the decor view gets 40dp of padding on each side,
        // converted to pixels by ScreenUtils.dip2px. On a screen 360dp wide, for example, the
        // content is 360 - 2 × 40 = 280dp wide.
        int dp40 = ScreenUtils.dip2px(mcontext, 40);
        dialogWindow.setGravity(Gravity.CENTER);
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(dp40, 0, dp40, 0);

        // Re-applying the attributes pushes the width set above to the window.
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
