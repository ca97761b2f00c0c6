/*
 * Shows a centred dialog whose text box hands its trimmed content to the host on confirm, while
 * the close button reports cancel. Empty or whitespace-only input is refused with a toast and the
 * listener is not called. The dialog never dismisses itself, so the host closes it from doCancel
 * or doConfirm. setClicklistener must be called before either button is tapped.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.utils.ToastUtils;
import com.yalantis.ucrop.util.ScreenUtils;

public class ShensuDialog1 extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    public ShensuDialog1(Context context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shensu1, null);
        setContentView(view);
        EditText et_content = view.findViewById(R.id.et_content);
        TextView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListenerInterface.doCancel();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty. Example: input
                // of two spaces shows the toast, and " ok " confirms with "ok".
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtils.showToast(context, "请输入申诉内容");
                } else {
                    clickListenerInterface.doConfirm(et_content.getText().toString().trim());
                }
            }
        });
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 20dp side padding on a full-width, centred window.
        int yep = ScreenUtils.dip2px(mcontext, 20);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(yep, 0, yep, 0);
        getWindow().setAttributes(params);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        /**
         * Receives the trimmed, non-empty text.
         */
        void doConfirm(String country);
    }

}
