/*
 * Shows a centered prompt that the user cannot dismiss, with the stored avatar and name, and
 * reports confirm or close to a ClickListenerInterface. The avatar and name are read from SPUtils
 * under the keys "avatar" and "name", once, during init. Changes to those stored values therefore
 * do not appear in a dialog that has already been built. The constructor takes an Activity because
 * the back key finishes that activity instead of closing the dialog.
 */
package com.hl.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.hl.chat.R;
import com.hl.chat.utils.SPUtils;
import com.yalantis.ucrop.util.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenVipDialog extends Dialog {
    Activity mcontext;

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(String version);

        void doCancel();
    }

    public OpenVipDialog(Activity context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init(mcontext);
    }

    public void init(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_vip, null);
        setContentView(view);
        CircleImageView iv_image = (CircleImageView) view.findViewById(R.id.iv_image);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        AppCompatImageView iv_close = (AppCompatImageView) view.findViewById(R.id.iv_close);
        // If the stored avatar fails to load, Glide shows the gray1 colour resource instead.
        Glide.with(context)
                .load(SPUtils.get(context, "avatar", ""))
                .error(R.color.gray1)
                .into(iv_image);
        // The stored value is cast to String, so the "name" key must hold a string.
        tv_name.setText((String) SPUtils.get(context, "name", ""));

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always passes an empty string, so the argument carries no data for this dialog.
                clickListenerInterface.doConfirm("");

            }
        });
        // Does nothing when no listener has been set.
        iv_close.setOnClickListener(v -> {
            if (clickListenerInterface != null){
                clickListenerInterface.doCancel();
            }
        });


        Window dialogWindow = getWindow();
        //获得dialog的window窗口
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // dip > px
        int width = ScreenUtils.dip2px(mcontext, 0);
        dialogWindow.setGravity(Gravity.CENTER);
        //将属性设置给窗体
        dialogWindow.getDecorView().setPadding(width, 0, width, 0);
        dialogWindow.setAttributes(lp);
        // Neither back nor an outside touch closes the dialog, so only the callbacks or the caller
        // can close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Back finishes the host activity and returns true to consume the key. Other keys return
        // false so they are handled normally.
        setOnKeyListener((d, k, e) -> {
            if (k == KeyEvent.KEYCODE_BACK) {
                context.finish();
                return   true;
            } else {
                return  false; //默认返回 false
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
