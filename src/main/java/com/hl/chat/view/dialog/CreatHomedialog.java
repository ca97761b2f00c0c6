/*
 * Shows a centered prompt whose state depends on whether the user is verified. For verified users,
 * the tv_go button calls doConfirm and closes the dialog. Otherwise tv_go gets the shape_cancel
 * background and no click handler, and the status label gets the gradient background and different
 * text. In both states the status label opens AdvancedCertificationActivity, and the close icon
 * dismisses the dialog.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.hl.chat.R;
import com.hl.chat.activity.AdvancedCertificationActivity;
import com.yalantis.ucrop.util.ScreenUtils;

public class CreatHomedialog extends Dialog {
    public ClickListenerInterface clickListenerInterface;
    public Context context;
    /**
     * The verification flag, fixed at construction, which chooses which of the two states init
     * applies.
     */
    public final boolean aBoolean;

    public CreatHomedialog(@NonNull Context context, @StyleRes int themeResId, boolean verified) {
        super(context, themeResId);
        this.context = context;
        this.aBoolean = verified;
        init(context);
    }


    public void init(Context mcontext) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_creathome, null);
        setContentView(view);
        TextView isReal = view.findViewById(R.id.is_real);
        TextView tv_go = view.findViewById(R.id.tv_go);
        if (aBoolean) {
            isReal.setBackground(null);
            isReal.setText("已符合");
            tv_go.setBackgroundResource(R.drawable.jianbian);
            // This handler is attached only in the verified branch, so tv_go ignores taps when
            // aBoolean is false.
            view.findViewById(R.id.tv_go).setOnClickListener(v -> {
                clickListenerInterface.doConfirm();
                dismiss();
            });
        } else {
            isReal.setBackgroundResource(R.drawable.jianbian);
            isReal.setText("去认证");
            tv_go.setBackgroundResource(R.drawable.shape_cancel);
        }
        // This handler is set in both branches, so the label opens the certification screen even
        // when the user is already verified.
        isReal.setOnClickListener(v -> {
            context.startActivity(new Intent(context, AdvancedCertificationActivity.class));
            dismiss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {

            dismiss();
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The 40 dp side padding insets the full-width window from both screen edges.
        int dp = ScreenUtils.dip2px(context, 40);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(dp, 0, dp, 0);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(CreatHomedialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doConfirm();

    }

}
