/*
 * Collects a purchase quantity and a payment password for one ConsensusResult entry in a bottom
 * sheet, then hands both strings to the caller. It shows the account balance, the entry's total
 * limit and the remaining limit, and tv_all copies that remaining amount into the quantity field.
 * Input is only checked for emptiness here. The listener receives the trimmed text and decides
 * what to do with it.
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

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.hl.chat.R;
import com.hl.chat.mvp.model.ConsensusResult;
import com.hl.chat.mvp.model.MyAccount;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.ToastUtils;

public class ConsensusBuyDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
    private ConsensusResult.CangsDTO.DataDTO bean;
    private String title;
    private MyAccount account;

    public ConsensusBuyDialog(@NonNull Context context, @StyleRes int themeResId, ConsensusResult.CangsDTO.DataDTO bean, String title, MyAccount account) {
        super(context, themeResId);
        this.mcontext = context;
        this.bean = bean;
        this.title = title;
        this.account = account;
        init(mcontext);
    }


    public void init(Context mcontext) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_consensus_buy, null);
        setContentView(view);

        TextView tv_limit = view.findViewById(R.id.tv_limit);
        TextView tv_remaining_limit = view.findViewById(R.id.tv_remaining_limit);
        TextView tv_all = view.findViewById(R.id.tv_all);
        EditText et_buy_num = view.findViewById(R.id.et_buy_num);
        EditText et_pas = view.findViewById(R.id.et_pas);
        TextView ivClose = view.findViewById(R.id.iv_close);
        TextView tvSure = view.findViewById(R.id.tv_sure);


        TextView tv_available = view.findViewById(R.id.tv_available);

        // the balance shown is the second asset entry
        if (account != null && account.getAssests().size() > 1) {
            tv_available.setText(account.getAssests().get(1).getBalance());
        }

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        // With no bean, init stops here: no button handlers are attached, and the window width and
        // gravity below are not applied.
        if (bean == null) {
            return;
        }

        tv_limit.setText(CommonUtils.intercept(bean.getTotal_hsbi(), 0) + mcontext.getResources().getString(R.string.jk_Ling));

        // Both fields are parsed as floats, so a value that is not a number throws here. For
        // example, a total of "1000" and a has_join of "250" give 750.0, shown as "750.0" followed
        // by the unit string.
        float remaining = Float.parseFloat(bean.getTotal_hsbi()) - Float.parseFloat(bean.getHas_join());
        tv_remaining_limit.setText(remaining + mcontext.getResources().getString(R.string.jk_Ling));


        et_buy_num.setText("");
        et_pas.setText("");
        // Masks the password characters as they are typed.
        et_pas.setTransformationMethod(new PasswordTransformationMethod());
        ivClose.setOnClickListener(v -> {
            clickListenerInterface.doCancel();
        });

        tv_all.setOnClickListener(v -> {
            // Fills the quantity field with the remaining-limit number, without the unit string.
            et_buy_num.setText(String.valueOf(remaining));
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is checked before the password, so when both are empty, only the
                // quantity message is shown.
                if (TextUtils.isEmpty(et_buy_num.getText().toString().trim())) {
                    ToastUtils.showToast(mcontext, "请输入数量");
                    return;
                }
                if (TextUtils.isEmpty(et_pas.getText().toString().trim())) {
                    ToastUtils.showToast(mcontext, "请输入支付密码");
                    return;
                }
                // Both values are trimmed; neither is compared against the remaining limit or the
                // balance before it is passed on.
                clickListenerInterface.doConfirm(et_buy_num.getText().toString().trim(), et_pas.getText().toString().trim());
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is set to the full display width in pixels; multiplying by 1 leaves it
        // unchanged.
        lp.width = mcontext.getResources().getDisplayMetrics().widthPixels * 1;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ConsensusBuyDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm(String buyNum, String password);

    }

}
