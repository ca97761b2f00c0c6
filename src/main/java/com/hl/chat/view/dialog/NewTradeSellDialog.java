/*
 * Collects an amount, a mode and a trading password for selling against one
 * TradeListResult.DataDTO entry, in a screen-wide dialog at the bottom of the screen. It reuses
 * the buy layout and swaps in sell wording for the title, the hint and both radio buttons. The
 * constructor keeps the entry and calls init. init sets labels from the entry's type, then wires a
 * radio group that sets the mode held in tag, a fill-all shortcut, a watcher that mirrors the
 * amount into tv_trade_num, and close and confirm actions. Confirm passes the amount, the trimmed
 * password and tag as text to the ClickListenerInterface, which setClicklistener must supply
 * before any tap.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.mvp.model.TradeListResult;
import com.hl.chat.utils.ToastUtils;

public class NewTradeSellDialog extends Dialog {

    Context mcontext;
    private ClickListenerInterface clickListenerInterface;
    private TradeListResult.DataDTO bean;
    /**
     * Starts at 1, matching the input_sell_amount hint set in init. btn_one keeps it at 1 and
     * btn_two sets it to 2, and it is sent as the third doConfirm argument.
     */
    private int tag = 1;
    private String sellnum = "";

    /**
     * doConfirm receives the amount as typed, the trimmed password and the mode as "1" or "2".
     * doCancel comes from the close text.
     */
    public interface ClickListenerInterface {
        void doConfirm(String num, String pas, String type);
        void doCancel();
    }

    public NewTradeSellDialog(Context context,int themeResId, TradeListResult.DataDTO bean) {
        super(context,themeResId);
        mcontext = context;
        this.bean = bean;
        init(mcontext);
    }

    public void init( Context context) {
        // Same layout as the buy dialog, so every view id matches. The sell wording comes only
        // from the texts set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_trage_buy, null);
        setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView iv_close = (TextView) view.findViewById(R.id.iv_close);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_limit_money = (TextView) view.findViewById(R.id.tv_limit_money);
        TextView tv_trade_num = (TextView) view.findViewById(R.id.tv_trade_num);
        TextView tv_trade_money = (TextView) view.findViewById(R.id.tv_trade_money);

        TextView tv_all = view.findViewById(R.id.tv_all);
        EditText et_buy_num = view.findViewById(R.id.et_buy_num);
        EditText et_pas = view.findViewById(R.id.et_pas);
        ImageView iv_one = view.findViewById(R.id.iv_one);
        ImageView iv_two = view.findViewById(R.id.iv_two);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioButton btn_one = view.findViewById(R.id.btn_one);
        RadioButton btn_two = view.findViewById(R.id.btn_two);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        TextView tv_tag1 = view.findViewById(R.id.tv_tag1);
        // Only types "1" and "2" relabel the title, limit and tags, and getType() must be
        // non-null. For example, with type "2", getMoney1() 5 and getMoney2() 50, the limit reads
        // "5-50" followed by the jk_Ling text.
        if (bean.getType().equals("1")){
            tv_title.setText(context.getResources().getString(R.string.sale)+" USDT");
            tv_limit_money.setText(bean.getMoney1()+"-"+bean.getMoney2()+"USDT");
            tv_tag.setText("USDT");
            tv_tag1.setText("USDT");
        }
        if (bean.getType().equals("2")){

            tv_title.setText(context.getResources().getString(R.string.sale)+" "+mcontext.getResources().getString(R.string.jk_Ling));
            tv_limit_money.setText(bean.getMoney1()+"-"+bean.getMoney2()+mcontext.getResources().getString(R.string.jk_Ling));
            tv_tag.setText(mcontext.getResources().getString(R.string.jk_Ling));
            tv_tag1.setText(mcontext.getResources().getString(R.string.jk_Ling));

        }

        et_buy_num.setHint(context.getResources().getString(R.string.input_sell_amount));
        // Relabels the two shared radio buttons, because the layout carries the buy captions.
        btn_one.setText(context.getResources().getString(R.string.sell_amount));
        btn_two.setText(context.getResources().getString(R.string.sell_num));

        // Unit price after a yuan sign, for example "¥7.2" for a getMoney() of 7.2.
        tv_price.setText("¥"+bean.getMoney());

        et_buy_num.setText("");
        et_pas.setText("");
        et_pas.setTransformationMethod(new PasswordTransformationMethod());

        // Switching clears the amount and swaps the hint, so the watcher resets tv_trade_num to
        // "0". Only tv_tag follows the mode; tv_tag1 keeps the unit chosen from the type.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_one:
                    tag = 1;
                    iv_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.INVISIBLE);
                    et_buy_num.setHint(context.getResources().getString(R.string.input_sell_amount));
                    et_buy_num.setText("");
                    tv_tag.setText("USDT");
                    break;
                case R.id.btn_two:
                    tag = 2;
                    iv_one.setVisibility(View.INVISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    et_buy_num.setHint(context.getResources().getString(R.string.input_sell_num));
                    et_buy_num.setText("");
                    tv_tag.setText(mcontext.getResources().getString(R.string.jk_Ling));
                    break;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });
        tv_all.setOnClickListener(v -> {
            // Fills in the entry's getNum2() value whichever mode is active; the watcher then
            // mirrors it.
            et_buy_num.setText(bean.getNum2());

        });
        //输入框监听
        et_buy_num.addTextChangedListener(new TextWatcher() {
            // Copies the trimmed entry into tv_trade_num, and an empty or zero entry shows "0".
            public void afterTextChanged(Editable arg0) {
                String myText = et_buy_num.getText().toString().trim();
                if (myText.equals("")) {
                    tv_trade_num.setText("0");

                } else if (!myText.matches(".*[1-9].*")) {
                    tv_trade_num.setText("0");
                } else {
                    String cashNumber = et_buy_num.getText().toString().trim();
                    tv_trade_num.setText(String.valueOf(cashNumber));
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-amount prompt always uses input_sell_num, even in mode 1 where the
                // hint asks for input_sell_amount.
                if (TextUtils.isEmpty(et_buy_num.getText().toString())) {
                    ToastUtils.showToast(mcontext, context.getResources().getString(R.string.input_sell_num));

                    return;
                }
                if (TextUtils.isEmpty( et_pas.getText().toString().trim())) {
                    ToastUtils.showToast(mcontext, context.getResources().getString(R.string.input_transaction_password));

                    return;
                }

                // Only emptiness is checked, with no comparison against getMoney1() or
                // getMoney2(). The dialog stays open after the callback.
                clickListenerInterface.doConfirm(et_buy_num.getText().toString(),et_pas.getText().toString().trim(),""+tag);

            }
        });

        Window dialogWindow = getWindow();
        //获得dialog的window窗口
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width equals the display's pixel width, for example 1080 on a screen 1080 pixels wide.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 1;

        // Anchors the dialog to the bottom of the screen.
        dialogWindow.setGravity( Gravity.BOTTOM);
        //将属性设置给窗体

        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
