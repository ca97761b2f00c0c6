/*
 * Centred payment-method picker, 90% of the screen wide, that reports only a numeric type: 1 for
 * rl_alipay, 2 for rl_wx and 3 for rl_bankcard. Tapping a row sets its own CheckBox background to
 * ic_shopcart_check, resets the other two and calls doConfirm straight away. iv_close calls
 * doCancel. The dialog closes only when the listener dismisses it. setClicklistener must run
 * before the first tap, because init wires the clicks in the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hl.chat.R;

public class PayTypeDialog1 extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Never read or written after this initial value.
     */
    private int check = 0;

    public PayTypeDialog1(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
        init(mcontext);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type1, null);
        setContentView(view);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout rl_alipay = (LinearLayout) view.findViewById(R.id.rl_alipay);
        LinearLayout rl_wx = (LinearLayout) view.findViewById(R.id.rl_wx);
        LinearLayout rl_bankcard = (LinearLayout) view.findViewById(R.id.rl_bankcard);
        CheckBox ck_alipay = (CheckBox) view.findViewById(R.id.ck_alipay);
        CheckBox ck_weChat = (CheckBox) view.findViewById(R.id.ck_weChat);
        CheckBox ck_bank = (CheckBox) view.findViewById(R.id.ck_bank);


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });


        //选择支付宝支付
        rl_alipay.setOnClickListener(v -> {
            // All three handlers reset every other indicator, so adding a method means adding its
            // reset to each existing handler as well.
            ck_alipay.setBackgroundResource(R.drawable.ic_shopcart_check);
            ck_weChat.setBackgroundResource(R.drawable.ic_shopcart_normal);
            ck_bank.setBackgroundResource(R.drawable.ic_shopcart_normal);
            // Only the number is passed here, unlike the string-and-number pair used by
            // PayTypeDialog.
            clickListenerInterface.doConfirm(1);
        });

        //选择微信支付
        rl_wx.setOnClickListener(v -> {
            ck_weChat.setBackgroundResource(R.drawable.ic_shopcart_check);
            ck_alipay.setBackgroundResource(R.drawable.ic_shopcart_normal);
            ck_bank.setBackgroundResource(R.drawable.ic_shopcart_normal);
            clickListenerInterface.doConfirm(2);
        });

        //选择银行卡支付
        rl_bankcard.setOnClickListener(v -> {
            ck_bank.setBackgroundResource(R.drawable.ic_shopcart_check);
            ck_weChat.setBackgroundResource(R.drawable.ic_shopcart_normal);
            ck_alipay.setBackgroundResource(R.drawable.ic_shopcart_normal);
            clickListenerInterface.doConfirm(3);
        });


        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对应窗体的属性
        // The cast truncates toward zero: a 1080 px screen gives 972, and 1081 px also gives 972
        // (972.9 cut down).
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9); //宽度为屏幕宽度*0.9
        dialogWindow.setGravity(Gravity.CENTER); //显示在中央
        dialogWindow.setAttributes(lp);
    }

    public interface ClickListenerInterface {

        public void doConfirm(int type);

        public void doCancel();


    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
