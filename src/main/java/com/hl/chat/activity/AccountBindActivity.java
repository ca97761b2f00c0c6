/*
 * Form for binding a bank card, with an SMS code. A click on get-code checks the phone and asks
 * the presenter for a code; the view callback then starts a countdown on that button. A click on
 * confirm checks the fields in order and stops at the first bad one with a toast; if all pass, it
 * sends them to the presenter. Every bind callback closes the screen, and the loading callbacks
 * show or hide a progress dialog.
 */
package com.hl.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.AccountBindContract;
import com.hl.chat.mvp.presenter.AccountBindPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.TimeCountUtil;
import com.hl.chat.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Binds the bank card that withdrawals (CashWithdrawalActivity, type 3) are paid to. The caller's
 * "tag" 1 is the bank-card kind, the only one it asks for. The SMS code comes from api/send_sms;
 * the card goes to api/financial_bind_bank_card, and a success closes the screen.
 */
public class AccountBindActivity extends BaseMvpActivity<AccountBindPresenter> implements AccountBindContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Set only after a code has been sent, so it may still be null in onDestroy.
     */
    private TimeCountUtil timeCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_bind;
    }

    @Override
    public AccountBindPresenter createPresenter() {
        return new AccountBindPresenter();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure})
    public void onClick(View view) {
        // Both buttons need the phone number, so it is read before the branch.
        String phone = etPhone.getText().toString().trim();
        if (view.getId() == R.id.tv_get_code) {
            if (checkPhone(phone)) {
                presenter.verificationCode(phone);
            }
            return;
        }
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, "请输入持卡人姓名");
        } else if (idCard.length() != 18) {
            ToastUtils.showToast(mContext, "请输入正确的身份证号");
        } else if (TextUtils.isEmpty(bank)) {
            ToastUtils.showToast(mContext, "请输入开户银行");
        } else if (TextUtils.isEmpty(card)) {
            ToastUtils.showToast(mContext, "请输入银行卡号");
        } else if (!checkPhone(phone)) {
            // checkPhone has shown why.
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
        } else {
            // The order is bank, card, name, idCard, phone, code, which differs from the order of
            // the checks above.
            presenter.bindBankCard(bank, card, name, idCard, phone, code);
        }
    }

    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum));
            return false;
        }
        // Must be a 1 followed by exactly ten digits, 11 in all; a number with a +86 prefix or
        // spaces fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
            return false;
        }
        return true;
    }

    @Override
    public void getVerificationCode(Object data) {
        // The countdown starts only once the server has confirmed the send, so a failed request
        // leaves the button usable.
        timeCount = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvGetCode);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            // Cancelling stops the timer from updating tvGetCode after the screen is gone.
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void bindBankCard(Object data) {
        finish();
    }

    /**
     * The other bind callbacks also just close the screen.
     */
    @Override
    public void bindAliay(Object data) {
        finish();
    }

    @Override
    public void bindWX(Object data) {
        finish();
    }

    @Override
    public void showLoading() {
        ProgressDialogUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * A failure only hides the dialog, leaving the entered fields as they were.
     */
    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
