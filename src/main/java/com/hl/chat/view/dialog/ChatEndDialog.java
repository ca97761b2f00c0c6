/*
 * Shows a centered end-of-call summary dialog with both participants' avatars, the duration, a
 * coin total and an intimacy gain, all read from a PersonalDataResult. The constructor stores the
 * data and builds the whole view at once in init, so what is displayed is fixed at construction
 * time. The only interaction is the tv_go button, which closes the dialog.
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
import com.hl.chat.utils.GlideEngine;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.trtccalling.http.PersonalDataResult;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.yalantis.ucrop.util.ScreenUtils;

public class ChatEndDialog extends Dialog {
    private int check = 0;
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
    /**
     * Read only inside init, and it must be non-null because its getters are called without
     * checks.
     */
    private final PersonalDataResult bean;
    private final String avatar;
    private final String otheravater;

    public ChatEndDialog(@NonNull Context context, @StyleRes int themeResId, PersonalDataResult bean, String avatar, String otheravater) {
        super(context, themeResId);
        this.mcontext = context;
        this.bean = bean;
        this.avatar = avatar;
        this.otheravater = otheravater;
        // The fields are assigned before this call because init reads bean, avatar and otheravater
        // directly.
        init(mcontext);
    }


    public void init(Context mcontext) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_chatend, null);
        setContentView(view);


        RoundedImageView round_user = view.findViewById(R.id.round_user);
        RoundedImageView round_user_other = view.findViewById(R.id.round_user_other);
        GlideEngine.createGlideEngine().loadImage(mcontext, avatar, round_user);
        GlideEngine.createGlideEngine().loadImage(mcontext, otheravater, round_user_other);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_coin = view.findViewById(R.id.tv_coin);
        TextView qimi = view.findViewById(R.id.qimi);

        tv_time.setText(DateTimeUtil.getTime(bean.getMiao()));
        tv_coin.setText(bean.getTotal_coin());

        // The value gets a plus sign in front of it, so a value of 5 shows as "+5".
        qimi.setText("+" + bean.getIntimate());

        view.findViewById(R.id.tv_go).setOnClickListener(v -> {

            dismiss();
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 40 dp is converted to pixels and used as left and right decor padding, so the
        // MATCH_PARENT window keeps a 40 dp gap on each side.
        int dp = ScreenUtils.dip2px(mcontext, 40);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(dp, 0, dp, 0);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ChatEndDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doConfirm();

    }

}
