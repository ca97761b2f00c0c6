/*
 * Bottom sheet for picking a payment method. Each of the three rows marks its own indicator and
 * reports the choice to the listener at once, with no separate confirm step. The code marks a
 * choice only by swapping the CheckBox background drawables and never calls setChecked. The close
 * area reports doCancel, and tapping outside dismisses the dialog without involving the listener.
 * Because init wires every click in the constructor, setClicklistener has to be called before the
 * first tap.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hl.chat.R;

public class PayTypeDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Never read or written after this initial value.
     */
    private int check = 0;

    public PayTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
        init(mcontext);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null);
        setContentView(view);
        RelativeLayout rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        LinearLayout rl_alipay = (LinearLayout) view.findViewById(R.id.rl_alipay);
        LinearLayout rl_wx = (LinearLayout) view.findViewById(R.id.rl_wx);
        LinearLayout rl_bankcard = (LinearLayout) view.findViewById(R.id.rl_bankcard);
        CheckBox ck_alipay = (CheckBox) view.findViewById(R.id.ck_alipay);
        CheckBox ck_weChat = (CheckBox) view.findViewById(R.id.ck_weChat);
        CheckBox ck_bank = (CheckBox) view.findViewById(R.id.ck_bank);


        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this call, so the listener must dismiss it.
                clickListenerInterface.doCancel();
            }
        });


        //选择支付宝支付
        rl_alipay.setOnClickListener(v -> {
            // The tapped row's indicator gets ic_check and the other two are reset, so at most one
            // row shows as chosen at a time.
            ck_alipay.setBackgroundResource(R.drawable.ic_check);
            ck_weChat.setBackgroundResource(R.drawable.ic_shopcart_normal);
            ck_bank.setBackgroundResource(R.drawable.ic_shopcart_normal);
            // Each row pairs a string code with a numeric type: "zfb" with 1 here, "wx" with 2,
            // and "3" with 3 for the bank row.
            clickListenerInterface.doConfirm("zfb", 1);
        });

        //选择微信支付
        rl_wx.setOnClickListener(v -> {
            ck_weChat.setBackgroundResource(R.drawable.ic_check);
            ck_alipay.setBackgroundResource(R.drawable.ic_shopcart_normal);
            ck_bank.setBackgroundResource(R.drawable.ic_shopcart_normal);
            clickListenerInterface.doConfirm("wx", 2);
        });

        //选择银行卡支付
        rl_bankcard.setOnClickListener(v -> {
            ck_bank.setBackgroundResource(R.drawable.ic_check);
            ck_weChat.setBackgroundResource(R.drawable.ic_shopcart_normal);
            ck_alipay.setBackgroundResource(R.drawable.ic_shopcart_normal);
            // The bank row sends the digit string "3" as its code rather than a word code like the
            // other two rows.
            clickListenerInterface.doConfirm("3", 3);
        });


        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对应窗体的属性
        lp.width = context.getResources().getDisplayMetrics().widthPixels; //宽度为屏幕宽度
        dialogWindow.setGravity(Gravity.BOTTOM); //显示在底部
        dialogWindow.setAttributes(lp);
        // A tap outside the window dismisses the dialog without calling doCancel, so a caller
        // cannot rely on the listener alone to learn that the sheet closed.
        setCanceledOnTouchOutside(true);
    }

    public interface ClickListenerInterface {

        public void doConfirm(String payType, int type);

        public void doCancel();


    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
