/*
 * Shows a centered prompt with one user's avatar and a per-minute coin price, and reports the
 * user's acceptance through ClickListenerInterface. All content is built once in init during
 * construction. Tapping tv_go calls doConfirm before dismissing the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.hl.chat.R;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.GlideEngine;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.util.ScreenUtils;

public class ChatjinbiDialog extends Dialog {
    private int check = 0;
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
    private String avatar;
    private String jinbi;

    public ChatjinbiDialog(@NonNull Context context, @StyleRes int themeResId, String avatar, String jinbi) {
        super(context, themeResId);
        this.mcontext = context;
        this.avatar=avatar;
        this.jinbi=jinbi;
        init(mcontext);
    }


    public void init(Context mcontext) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_chatjinbi, null);
        setContentView(view);

        RoundedImageView round_user=view.findViewById(R.id.round_user);
        TextView tv_jinbi=view.findViewById(R.id.tv_jinbi);
        // The raw jinbi string goes through CommonUtils.intercept with 0, and a fixed per-minute
        // unit suffix is added after it.
        tv_jinbi.setText(CommonUtils.intercept(jinbi,0)+"金币/分钟");
        GlideEngine.createGlideEngine().loadImage(mcontext, avatar, round_user);
        view.findViewById(R.id.tv_go).setOnClickListener(v -> {
            // setClicklistener must be called before the user can tap, because the listener is
            // called without a null check; the callback runs before dismiss.
            clickListenerInterface.doConfirm();
            dismiss();
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The 40 dp side padding keeps the full-width window inset from both screen edges.
        int dp = ScreenUtils.dip2px(mcontext, 40);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(dp, 0, dp, 0);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ChatjinbiDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doConfirm();

    }

}
