/*
 * Shows a centred input dialog prefilled with a given string. It reports the trimmed text through
 * ClickListenerInterface.doConfirm, or doCancel when the close view is tapped. Blank input only
 * shows a toast and calls nothing.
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

public class AddZhDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
     String content;
    /**
     * The name is stored before init runs, because init copies it into the text field.
     */
    public AddZhDialog(Context context, int themeResId,String name) {
        super(context, themeResId);
        this.mcontext = context;
        this.content = name;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_zh, null);
        setContentView(view);

        EditText editText = view.findViewById(R.id.et_content);
        TextView iv_close = view.findViewById(R.id.iv_close);
        TextView tvConfirm = view.findViewById(R.id.tv_sure);

        editText.setText(content);

        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check, so setClicklistener must be called before either button is
                // tapped.
                clickListenerInterface.doCancel();
            }
        });

        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Input made only of whitespace counts as empty; the text sent on confirm is
                // trimmed the same way.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showToast(context, "请输入内容");
                } else {
                    clickListenerInterface.doConfirm(editText.getText().toString().trim());
                }
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width combined with 20dp decor padding on each side leaves a 20dp gap to each
        // screen edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度


        int padding = ScreenUtils.dip2px(mcontext, 20f);
        getWindow().setGravity(Gravity.CENTER);//可以改变dialog的位置
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getWindow().setAttributes(lp);

    }

    /***************************************************************
     *********回调*******************************************************
     * ***************************************************************
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        // Neither button dismisses the dialog itself; the listener decides whether to close it.
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(String content);
    }
}
