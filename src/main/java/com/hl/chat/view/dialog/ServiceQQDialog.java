/*
 * Shows a centred dialog with a contact number displayed after a QQ: prefix, a copy button that
 * puts the bare number on the clipboard, and a button that closes the dialog.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.utils.ToastUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

public class ServiceQQDialog extends Dialog {
    Context mcontext; private ChatEndDialog.ClickListenerInterface clickListenerInterface;
    private int check = 0;
    /**
     * The raw number, used both for the displayed text and for the clipboard.
     */
    public final String string;

    public ServiceQQDialog(Context context, int themeResId, String string) {
        super(context, themeResId);
        this.mcontext=context;
        this.string= string;
        init(context);
    }

    public void init(Context context){
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_qq,null);
        setContentView(view);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        // The display adds the QQ: prefix, while the copied text is the value without it.
        tv_qq.setText("QQ:"+string);
        view.findViewById(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the clipboard write happens.
                ToastUtils.showToast(context,"内容已复制");
                ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The write goes through the PrivacyProxyCall proxy rather than calling
                // ClipboardManager directly, with the fixed clip label Label.
                PrivacyProxyCall.Proxy.setPrimaryClip(cmb, ClipData.newPlainText("Label", string));
            }
        });
        view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        final WindowManager.LayoutParams params =  getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 40dp side padding on a full-width, centred window.
        int yep = ScreenUtils.dip2px(mcontext,40);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(yep, 0, yep, 0);
        getWindow().setAttributes(params);
    }

    public void setClicklistener(ChatEndDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
    public interface ClickListenerInterface {

        void doConfirm();
    }
}
