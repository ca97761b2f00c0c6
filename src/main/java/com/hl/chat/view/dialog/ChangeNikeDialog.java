/*
 * Shows a bottom-anchored edit dialog whose title, hint and starting text come from the caller.
 * Confirm passes the trimmed input to ClickListenerInterface.doConfirm, or shows a toast if it is
 * blank. The close icon calls doCancel.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.utils.ToastUtils;
import com.yalantis.ucrop.util.ScreenUtils;

public class ChangeNikeDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;
    private int check = 0;
    Context mcontext;
    private String nickname,title,inputHintName;

    /**
     * All strings are stored before init, because init reads them to fill the title, the hint and
     * the starting text.
     */
    public ChangeNikeDialog(Context context, int themeResId, String name, String title, String inputHintName) {
        super(context, themeResId);
        this.mcontext = context;
        this.nickname = name;
        this.title = title;
        this.title = title;
        this.inputHintName = inputHintName;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_changenike, null);
        setContentView(view);
        EditText editText = view.findViewById(R.id.et_nicheng);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_confirm = view.findViewById(R.id.tv_sure);
        TextView tv_title = view.findViewById(R.id.tv_title);

        // The hint shows only while the field is empty; the prefilled text hides it until cleared.
        editText.setHint(inputHintName);
        tv_title.setText(title);
        editText.setText(nickname);

        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check and must be set before a tap.
                clickListenerInterface.doCancel();
            }
        });

        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and is not sent.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showToast(context, "昵称内容不能为空");
                } else {
                    clickListenerInterface.doConfirm(editText.getText().toString().trim());
                }
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度


        // Zero padding with full width and bottom gravity makes the dialog span the screen's
        // bottom edge.
        int padding = ScreenUtils.dip2px(mcontext, 0f);
        getWindow().setGravity(Gravity.BOTTOM);//可以改变dialog的位置
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getWindow().setAttributes(lp);

    }

    /***************************************************************
     *********回调*******************************************************
     * ***************************************************************
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        // The dialog never dismisses itself; the listener handles closing after either callback.
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(String content);
    }
}
