/*
 * A form for publishing a trade listing: amount, minimum, maximum and unit price, with a currency
 * picked through a USDT or CNY check box. initView reads the type argument and shows the stored
 * day price. initData sets USDT as the default currency and keeps the maximum from exceeding the
 * amount while typing. The publish button checks that the four fields are filled and snapshots
 * them, then asks for a password in a dialog before calling presenter.transactionRelease with
 * everything. Both the reply and onFail only close the loading dialog.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.TransactionReleaseContract;
import com.hl.chat.mvp.presenter.TransactionReleasePresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.PassWordDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class TransactionReleaseFragment extends BaseMvpFragment<TransactionReleasePresenter> implements TransactionReleaseContract.View {


    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.ck_cny)
    CheckBox ckCny;
    @BindView(R.id.line_cny)
    LinearLayout lineCny;
    @BindView(R.id.ck_usdt)
    CheckBox ckUsdt;
    @BindView(R.id.line_usdt)
    LinearLayout lineUsdt;
    /**
     * Defaults to 2, but initView replaces it with the argument, which is 0 when the key is
     * absent. It is sent as the second request parameter.
     */
    private int type = 2;
    private int tag = 1;  //1 usdt 2 cny
    /**
     * These four fields are snapshots taken on publish, so the request uses the values present
     * when the button was pressed, not edits made while the password dialog is open.
     */
    private String amount = "";
    private String price = "";
    private String max = "";
    private String min = "";

    private PassWordDialog passWordDialog;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    public static TransactionReleaseFragment newInstance(int type) {
        TransactionReleaseFragment fragment = new TransactionReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_release;
    }

    @Override
    protected TransactionReleasePresenter createPresenter() {
        return new TransactionReleasePresenter();
    }

    @Override
    protected void initData() {
        initListener();
        etMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newPrice = "";
                if (editable.toString().startsWith(".")) {//避免输入或粘贴内容从点开始
                    etMax.setText("0.0");//将输入的值变为0.0
                    // Moves the caret to the end after the text is replaced in code.
                    etMax.setSelection(etMax.getText().length());
                    newPrice = "0.0";
                } else {
                    newPrice = (editable.toString()).trim();
                }
                // Clamps the maximum to the amount. This applies only when both fields are filled
                // and the maximum is non-zero and larger than the amount. For example, with an
                // amount of 100, typing 150 shows a toast and resets the maximum to 100. The
                // setText call fires this watcher again, but the value now equals the amount, so
                // it stops there.
                if (!newPrice.equals("") && !etAmount.getText().toString().trim().equals("")
                        && Double.parseDouble(newPrice) != 0 && Double.parseDouble(newPrice) > Double.parseDouble(etAmount.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "最高数量不能大于发布数量");
                    etMax.setText(etAmount.getText().toString().trim());
                    etMax.setSelection(etAmount.getText().toString().trim().length());
                }
            }
        });
    }

    private void initListener() {
        // USDT starts checked to match the default tag of 1.
        ckUsdt.setChecked(true);
        // Row clicks keep the two check boxes mutually exclusive and update tag to match.
        lineCny.setOnClickListener((v) -> {
            tag=2;
            ckCny.setChecked(true);
            ckUsdt.setChecked(false);
        });
        lineUsdt.setOnClickListener((v) -> {
            tag=1;
            ckCny.setChecked(false);
            ckUsdt.setChecked(true);
        });
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", 0);
        }
        // Shows the price stored under "day_price" (empty by default), passed through
        // CommonUtils.intercept with 4, as "(label: value USDT)".
        tvCurrentPrice.setText("(" + mContext.getResources().getString(R.string.current_price) + ": " + CommonUtils.intercept((String) SPUtils.get(mContext, "day_price", ""), 4) + "USDT)");
    }

    @SingleClick
    @OnClick({R.id.tv_fabu})
    public void onClick() {
        // Fields are checked in order; the first empty one shows its hint toast and stops the
        // publish.
        if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.input_number_releases));
            return;
        }
        if (TextUtils.isEmpty(etMin.getText().toString().trim())) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.input_minimum_amount));
            return;
        }
        if (TextUtils.isEmpty(etMax.getText().toString().trim())) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.input_maximum_limit));
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.input_unit_price));
            return;
        }
        // Hides the keyboard before the password dialog appears.
        SoftInputUtils.hideSoftInput(mContext);
        amount = etAmount.getText().toString().trim();
        price = etPrice.getText().toString().trim();
        max = etMax.getText().toString().trim();
        min = etMin.getText().toString().trim();
        passWordDialog = new PassWordDialog(mContext, R.style.DialogStyle);
        passWordDialog.show();
        passWordDialog.setClicklistener(new PassWordDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String word) {
                passWordDialog.dismiss();
                ProgressDialogUtils.createLoadingDialog(mContext);
                // All values go as strings in this order: tag, type, price, amount, min, max, then
                // the entered password.
                presenter.transactionRelease(tag + "", type + "", price, amount, min, max, word);
            }

            @Override
            public void doCancel() {
                passWordDialog.dismiss();
            }
        });
    }

    @Override
    public void transactionRelease(Object object) {
        // Only the loading dialog is closed; the form keeps its values.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void newTransactionRelease(Object object) {

    }



}
