/*
 * Shows a full-width dialog at the bottom of the screen for selling against one
 * TradeListResult.DataDTO listing. It inflates the same dialog_trage_buy layout as the buy dialog
 * and overwrites its title, hint and radio labels in code. tag selects amount mode (1, USDT) or
 * quantity mode (2), and a TextWatcher keeps sellnum and the two computed totals in step with the
 * input. Confirm checks that sellnum and the payment password are non-empty before passing
 * sellnum, the password and the tag string to doConfirm. Close only calls doCancel, so
 * setClicklistener must be called first, and dismissal is left to the listener.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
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
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.ToastUtils;

public class TradeSellDialog extends Dialog {
    private TradeListResult.DataDTO bean;
    private int tag = 1;//1是按金额，2是按数量
    /**
     * sellnum is "" until the input contains a nonzero digit. Confirm relies on that emptiness to
     * reject missing or all-zero entries.
     */
    private String sellnum = "";
    Context mcontext;

    /**
     * init runs inside the constructor and reads bean at once, so bean must be populated before
     * construction.
     */
    public TradeSellDialog(Context context, int themeResId, TradeListResult.DataDTO bean) {
        super(context, themeResId);
        this.mcontext = context;
        this.bean = bean;
        init(context);
    }


    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm(String number,String zfbizhuang,String type);
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        //将布局转化为view
        View view = inflater.inflate(R.layout.dialog_trage_buy, null);
        // The shared layout's texts are replaced below, so the sell labels depend on the layout
        // keeping the tv_title, btn_one and btn_two ids.
        setContentView(view);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_limit_money = view.findViewById(R.id.tv_limit_money);
        TextView tv_trade_num = view.findViewById(R.id.tv_trade_num);
        TextView tv_trade_money = view.findViewById(R.id.tv_trade_money);
        TextView tv_all = view.findViewById(R.id.tv_all);
        EditText et_buy_num = view.findViewById(R.id.et_buy_num);
        EditText et_pas = view.findViewById(R.id.et_pas);
        ImageView iv_one = view.findViewById(R.id.iv_one);
        ImageView iv_two = view.findViewById(R.id.iv_two);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioButton btn_one = view.findViewById(R.id.btn_one);
        RadioButton btn_two = view.findViewById(R.id.btn_two);

        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);


        // These overrides replace the layout's buy wording before the dialog is shown. The hint
        // matches the initial amount mode.
        tv_title.setText("出售TEC");
        et_buy_num.setHint("请输入出售金额");
        btn_one.setText("出售金额");
        btn_two.setText("出售数量");

        tv_price.setText("¥" + bean.getMoney());
        // The limit line joins money1 and money2 with a dash, then appends the app_name string
        // resource.
        tv_limit_money.setText(bean.getMoney1() + "-" + bean.getMoney2() + mcontext.getResources().getString(R.string.app_name));

        et_buy_num.setText("");
        et_pas.setText("");
        et_pas.setTransformationMethod(new PasswordTransformationMethod());
        // Switching mode clears the input. The watcher then takes its empty branch, resetting
        // sellnum and both totals so an old value is not read under the new mode.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {

            switch (i) {
                case R.id.btn_one://单选1
                    tag = 1;
                    iv_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.INVISIBLE);
                    et_buy_num.setHint("请输入出售金额");
                    et_buy_num.setText("");

                    tv_tag.setText("USDT");

                    break;
                case R.id.btn_two://单选2

                    tag = 2;
                    iv_one.setVisibility(View.INVISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    et_buy_num.setHint("请输入出售数量");
                    et_buy_num.setText("");

                    // Quantity mode labels the unit with the app_name string, while amount mode
                    // uses USDT.
                    tv_tag.setText(mcontext.getResources().getString(R.string.app_name));
                    break;
            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the listener; the dialog stays open unless doCancel dismisses it.
                clickListenerInterface.doCancel();
            }
        });

        // "All" inserts bean.getZongnum() into the field. The watcher treats it as an amount or a
        // quantity depending on the current tag.
        tv_all.setOnClickListener(v -> et_buy_num.setText(bean.getZongnum()));

        et_buy_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Input without a nonzero digit, such as "0" or ".", clears sellnum but leaves the
                // previous totals on screen.
                String s2 = editable.toString().trim();
                // Clearing the field zeroes both totals and sellnum, which blocks confirm.
                if(s2.equals("")){
                    sellnum = "";
                    tv_trade_money.setText("0.00USDT");
                    tv_trade_num.setText("0");
                } else if (!s2.matches(".*[1-9].*")) {
                    // 为0时不更新显示
                    sellnum = "";
                } else {
                    String s1 = editable.toString().trim();
                    // In amount mode, with getMoney() "4" and input "10", the money line reads
                    // "10USDT" and the quantity is 10 / 4 = 2.5, shown as "2.5".
                    if (tag == 1) {
                        tv_trade_money.setText(s1 + "USDT");
                        Float aFloat = Float.parseFloat(s1) / Float.parseFloat(bean.getMoney());
                        sellnum = s1;
                        tv_trade_num.setText( aFloat + "");
                    } else {
                        // In quantity mode, with price "4" and input "3", the money is 3 × 4 =
                        // 12.0, shown as "12.0USDT". The quantity line shows the input after
                        // CommonUtils.subZeroAndDot.
                        Float aFloat = Float.parseFloat(s1) * Float.parseFloat(bean.getMoney());
                        tv_trade_money.setText(aFloat + "USDT");
                        sellnum = s1;
                        tv_trade_num.setText(""+CommonUtils.subZeroAndDot(s1));
                    }
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These checks run in order: amount, then quantity, then password. The first one
                // that fails shows its toast and ends the click.
                if (tag == 1 && TextUtils.isEmpty(sellnum)) {
                    ToastUtils.showToast(mcontext, "请输入出售金额");
                    return;
                }
                if (tag == 2 && TextUtils.isEmpty(sellnum)) {
                    ToastUtils.showToast(mcontext, "请输入出售数量");
                    return;
                }
                if (TextUtils.isEmpty(et_pas.getText().toString().trim())) {
                    ToastUtils.showToast(mcontext, "请输入支付密码");
                    return;
                }
                // sellnum is sent as typed and trimmed, and tag is converted to "1" or "2" for the
                // listener.
                clickListenerInterface.doConfirm(sellnum,et_pas.getText().toString().trim(),""+tag);
            }
        });



        // 设置显示位置
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window takes the full screen width in pixels and sits at the bottom edge.
        lp.width = d.widthPixels; // 宽度为屏幕宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
