/*
 * Asks for a transaction password in a centered, nearly full-width dialog built from
 * layout_dialog_pas_new, and hands the trimmed entry to a ClickListenerInterface. The constructor
 * calls init, which inflates the layout, masks the field and wires close and confirm.
 * setClicklistener must supply the listener before either control is tapped.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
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

public class PassWordDialog1 extends Dialog {

    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    /**
     * doConfirm receives the trimmed password, and doCancel comes from the close text.
     */
    public interface ClickListenerInterface {
        void doConfirm(String version);
        void doCancel();
    }

    public PassWordDialog1(Context context, int themeResId) {
        super(context,themeResId);
        mcontext = context;
        init(mcontext);
    }

    public void init( Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_pas_new, null);
        setContentView(view);
        EditText et_pas = view.findViewById(R.id.et_pas);
        TextView iv_close = (TextView) view.findViewById(R.id.iv_close);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        // Masks the typed characters with the password transformation.
        et_pas.setTransformationMethod(new PasswordTransformationMethod());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is treated as empty, shows the prompt and returns without
                // calling back.
                if (TextUtils.isEmpty(et_pas.getText().toString().trim())){
                    ToastUtils.showToast(context,context.getResources().getString(R.string.input_transaction_password));
                    return;
                }

                // The dialog is not dismissed here, so closing it is up to the callback or the
                // caller.
                clickListenerInterface.doConfirm(et_pas.getText().toString().trim());

            }
        });

        Window dialogWindow = getWindow();
        //获得dialog的window窗口
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // dip > px
        int width = ScreenUtils.dip2px(mcontext, 20);
        dialogWindow.setGravity(Gravity.CENTER);
        //将属性设置给窗体
        dialogWindow.getDecorView().setPadding(width, 0, width, 0);

        // Applies the MATCH_PARENT width, so the content fills the screen width minus the two
        // insets.
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
