/*
 * Shows a centered two-button confirmation with a title and message supplied by the caller, using
 * the dialog_deleteaddress layout. Both buttons only pass the tap on to ClickListenerInterface.
 * The dialog does not dismiss itself, so the caller closes it in doCancel or doConfirm.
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
import com.yalantis.ucrop.util.ScreenUtils;

public class ConfirmDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
    private String content;
    private String title;

    public ConfirmDialog(@NonNull Context context, @StyleRes int themeResId, String content, String title) {
        super(context, themeResId);
        this.mcontext = context;
        this.content = content;
        this.title = title;
        // title and content must be assigned before init, which copies them into the text views
        // once; changing the fields later does not update what is shown.
        init(mcontext);
    }


    public void init(Context mcontext) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_deleteaddress, null);
        setContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        TextView ivClose = view.findViewById(R.id.iv_close);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        // setClicklistener must be called before the first tap, because both handlers call the
        // listener without a null check.
        ivClose.setOnClickListener(v -> {
            clickListenerInterface.doCancel();
        });
        tvSure.setOnClickListener(v -> {
            clickListenerInterface.doConfirm();
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The 20 dp horizontal decor padding insets the full-width window from each screen edge.
        int dp = ScreenUtils.dip2px(mcontext, 20);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(dp, 0, dp, 0);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ConfirmDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm();

    }

}
