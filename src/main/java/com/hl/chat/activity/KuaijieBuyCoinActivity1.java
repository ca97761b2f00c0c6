/*
 * Screen for a quick buy or sell order: two toggle buttons choose the direction, each switch
 * played as scale animations, and a quantity plus trading password are sent to the presenter's
 * getBuy or getSell. Views are bound by ButterKnife in onCreate. A loading dialog opened on
 * confirm is closed by getBuy, getSell or onFail, and both success callbacks open the transaction
 * order record screen.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.KuaiJieBuyCoinContract;
import com.hl.chat.mvp.presenter.KuaiJieBuyCoinPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

public class KuaijieBuyCoinActivity1 extends BaseMvpActivity<KuaiJieBuyCoinPresenter> implements KuaiJieBuyCoinContract.View {
    ImageView ivBack;
    ImageView ivTransactionOrder;
    View tvLine;
    View vLine;
    RelativeLayout rl;
    RadioButton btnOne;
    RadioButton btnTwo;
    RadioButton btnCoinOne;
    RadioButton btnCoinTwo;
    RadioGroup radioGroupOne;
    EditText etNum;
    EditText etConfirmPayPas;
    TextView tvSure;
    RadioGroup radioGroup;
    LinearLayout llConfirm;
    LinearLayout ll;

    /**
     * 1 买币
     * 2 卖币
     */
    private int buyTag = 1;

    /**
     * Stays 2 in this class and is passed as the third argument of both presenter calls.
     */
    private int coinTag = 2;

    /**
     * Guards against replaying a toggle: both start at 1, tapping btn_one sets one to 2 and two to
     * 1, so a second tap on btn_one returns early until btn_two is tapped, which does the mirror.
     */
    private int one = 1;
    private int two = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so views are looked up once the base class
        // setup is done.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_kuaijie_buy_coin_one;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) mContext)
                .statusBarColor(R.color.main_color)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, .7f)
                .init();

        // The buy button starts with the scale_one animation, matching the default buyTag of 1;
        // setFillAfter keeps its end frame.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_one);
        animation.setFillAfter(true);
        btnOne.startAnimation(animation);
        // Masks the typed trading password.
        etConfirmPayPas.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public KuaiJieBuyCoinPresenter createPresenter() {
        return new KuaiJieBuyCoinPresenter();
    }

    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_transaction_order:
                goToActivity(NewTransactionOrderRecordActivity.class);
                break;
            case R.id.btn_one:
                if (one == 1) {
                    one++;
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_one);
                    animation.setFillAfter(true);//动画停止时停留在最后一帧，即保持动画结束状态
                    btnOne.startAnimation(animation);//开始动画
                    Animation animation2 = AnimationUtils.loadAnimation(mContext, R.anim.scale_four);
                    animation2.setFillAfter(true);
                    btnTwo.startAnimation(animation2);
                    buyTag = 1;
                    etNum.setHint("请输入购买数量");
                    two = 1;
                } else {
                    return;
                }
                break;
            case R.id.btn_two:
                if (two == 1) {
                    two++;
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_three);
                    animation.setFillAfter(true);//动画停止时停留在最后一帧，即保持动画结束状态
                    btnTwo.startAnimation(animation);//开始动画
                    Animation animation2 = AnimationUtils.loadAnimation(mContext, R.anim.scale_two);
                    animation2.setFillAfter(true);
                    btnOne.startAnimation(animation2);
                    buyTag = 2;
                    etNum.setHint("请输入出售数量");
                    one = 1;
                } else {
                    return;
                }
                break;
            case R.id.tv_sure:
                // An empty quantity shows the field's current hint, which differs for buy and
                // sell. The quantity is sent untrimmed while the password is trimmed.
                if (etNum.getText().toString().equals("")) {
                    ToastUtils.showToast(mContext, etNum.getHint().toString().trim());
                    return;
                }
                if (etConfirmPayPas.getText().toString().equals("")) {
                    ToastUtils.showToast(mContext, "请输入交易密码");
                    return;
                }
                // buyTag only ever holds 1 or 2, so exactly one of the two requests is sent after
                // the dialog opens.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                if (buyTag == 1) {
                    presenter.getBuy(etNum.getText().toString(), etConfirmPayPas.getText().toString().trim(), coinTag);
                }
                if (buyTag == 2) {
                    presenter.getSell(etNum.getText().toString(), etConfirmPayPas.getText().toString().trim(), coinTag);
                }
                break;
        }
    }

    @Override
    public void getBuy(Object object) {
        ProgressDialogUtils.cancelLoadingDialog();
        goToActivity(NewTransactionOrderRecordActivity.class);
    }

    @Override
    public void getSell(Object object) {
        ProgressDialogUtils.cancelLoadingDialog();
        goToActivity(NewTransactionOrderRecordActivity.class);
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

}
