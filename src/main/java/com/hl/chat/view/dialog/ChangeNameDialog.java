/*
 * Shows a centred dialog for editing a name, prefilled with the current value. Confirm sends the
 * trimmed text to ClickListenerInterface.doConfirm, and blank input shows a toast instead. Cancel
 * calls doCancel; dismissing is left to the listener.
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
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.utils.ToastUtils;
import com.yalantis.ucrop.util.ScreenUtils;

public class ChangeNameDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;
    private int check = 0;
    Context mcontext;
    private String name;
    /**
     * The name is stored before init, since init writes it into the field.
     */
    public ChangeNameDialog(Context context, int themeResId, String name) {
        super(context, themeResId);
        this.mcontext = context;
        this.name=name;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_changename, null);
        setContentView(view);
        EditText editText = view.findViewById(R.id.et_name);

        TextView  tv_cancle= view.findViewById(R.id.tv_cancle);
        TextView tv_confirm = view.findViewById(R.id.tv_sure);

        // Prefills the field so the user edits the current value rather than typing it from
        // scratch.
        editText.setText(name);

        //取消
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the listener must be set before a tap.
                clickListenerInterface.doCancel();
            }
        });

        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only input is rejected; otherwise the trimmed text is passed on.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showToast(context, "姓名不能为空");
                } else {
                    clickListenerInterface.doConfirm(editText.getText().toString().trim());
                }


            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度


        // The 40dp side padding is wider than the 20dp used by the sibling dialogs, so this one
        // sits narrower on screen.
        int padding = ScreenUtils.dip2px(mcontext, 40f);
        getWindow().setGravity(Gravity.CENTER);//可以改变dialog的位置
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getWindow().setAttributes(lp);

    }

    /***************************************************************
     *********回调*******************************************************
     * ***************************************************************
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        // Neither button closes the dialog; the listener must dismiss it.
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(String name);
    }
}
