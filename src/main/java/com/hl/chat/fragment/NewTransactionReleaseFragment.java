/*
 * Implements a form for publishing a trade offer: amount, minimum, maximum, unit price and one or
 * more payment types. initView reads the launch type, shows the stored current price and fills the
 * payment-type list. initData then wires the listeners; the maximum field is clamped to the amount
 * as the user types. On publish, the inputs are validated and a password dialog is shown, and its
 * confirm button sends everything to the presenter. The presenter's success callback closes the
 * host, and its failure callback only hides the loading dialog.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.adapter.PayTypeSelectAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.TransactionReleaseContract;
import com.hl.chat.mvp.model.PayTypeData;
import com.hl.chat.mvp.presenter.TransactionReleasePresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.PassWordDialog1;

import java.util.ArrayList;
import java.util.List;

public class NewTransactionReleaseFragment extends BaseMvpFragment<TransactionReleasePresenter> implements TransactionReleaseContract.View {
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.btn_one)
    RadioButton btnOne;
    @BindView(R.id.btn_two)
    RadioButton btnTwo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ck_wx)
    CheckBox ckWx;
    @BindView(R.id.line_wx)
    LinearLayout lineWx;
    @BindView(R.id.ck_bank)
    CheckBox ckBank;
    @BindView(R.id.line_bank)
    LinearLayout lineBank;
    @BindView(R.id.ck_alipay)
    CheckBox ckAlipay;
    @BindView(R.id.line_alipay)
    LinearLayout lineAlipay;
    @BindView(R.id.rl_pay_type)
    RecyclerView rlPayType;
    
    /**
     * Drives the payment-type list, and its rows are the objects held in mList, so toggling a
     * row's check state in mList is what the adapter draws.
     */
    private PayTypeSelectAdapter mAdapter;

    PassWordDialog1 passWordDialog;
    /**
     * Launch type, overwritten in initView from the arguments; it keeps 1 only when the fragment
     * has no arguments bundle.
     */
    int type = 1;
    /**
     * Fixed value, sent as the presenter's first argument on every publish.
     */
    int tag = 2;
    /**
     * Snapshots of the trimmed inputs, taken after validation so the later password callback sends
     * exactly what was checked.
     */
    String amount = "";
    String price = "";
    String max = "";
    String min = "";
    String payType = "";

    /**
     * Holds three payment types with ids "1", "2" and "3", each unchecked at first; their order
     * decides the order of ids in payType.
     */
    private List<PayTypeData> mList = new ArrayList<>();

    /**
     * Stores the launch type under "type" in the arguments, so it survives the fragment being
     * recreated and is read back in initView.
     */
    public static NewTransactionReleaseFragment newInstance(int type) {
        NewTransactionReleaseFragment newTransactionReleaseFragment = new NewTransactionReleaseFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        newTransactionReleaseFragment.setArguments(args);
        return newTransactionReleaseFragment;
    }

    @Override
    protected TransactionReleasePresenter createPresenter() {
        return new TransactionReleasePresenter();
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to 0, not to the field's initial 1, when the bundle lacks the key.
            type = bundle.getInt("type", 0);
        }
        // Shows "(label: value CNY)", where value is the "two_price" preference, or "" if none is
        // stored, passed through CommonUtils.intercept with 4.
        tvCurrentPrice.setText("(" + mContext.getResources().getString(R.string.current_price) + ": " + CommonUtils.intercept((String) SPUtils.get(mContext, "two_price", ""), 4) + "CNY)");
        // The list scrolls with its parent rather than on its own, and it does not take focus away
        // from the input fields.
        rlPayType.setNestedScrollingEnabled(false);
        rlPayType.setFocusable(false);
        mList.add(new PayTypeData("1","支付宝",R.drawable.ic_alipay,false));
        mList.add(new PayTypeData("2","微信",R.drawable.ic_wx,false));
        mList.add(new PayTypeData("3","银行卡",R.drawable.ic_bank,false));
        mAdapter = new PayTypeSelectAdapter(R.layout.item_pay_type, mList);
        rlPayType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlPayType.setAdapter(mAdapter);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_transaction_release;
    }

    @Override
    protected void initData() {
        // Must run after initView, because initListener uses mAdapter, which is created there.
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
                String maxValue = "";
                // Input that begins with "." is replaced by "0.0". That setText fires this watcher
                // again; the second pass parses 0, which skips the clamp below.
                if (editable.toString().startsWith(".")) {
                    etMax.setText("0.0");
                    etMax.setSelection(etMax.getText().length());
                    maxValue = "0.0";
                } else maxValue = editable.toString().trim();
                // The maximum may not exceed the amount being published
                if (!maxValue.equals("") && !etAmount.getText().toString().trim().equals("") && Double.parseDouble(maxValue) != 0 && Double.parseDouble(maxValue) > Double.parseDouble(etAmount.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "最高数量不能大于发布数量");
                    etMax.setText(etAmount.getText().toString().trim());
                    etMax.setSelection(etAmount.getText().toString().trim().length());
                }
            }
        });
    }

    private void initListener() {
        // Each tap flips that row's check state, so any number of types can be selected. Every row
        // is redrawn to show the change.
        mAdapter.setOnItemClickListener((adapter,view,position)->{
            PayTypeData data = mList.get(position);
            if(!data.isCheck()){
                data.setCheck(true);
            }else {
                data.setCheck(false);
            }
            mAdapter.notifyDataSetChanged();

        });

        tvFabu.setOnClickListener((v -> {
            // Join the ids of the selected pay types with commas
            StringBuffer stringBuffer = new StringBuffer();
            // Example: with the first and third types checked, the buffer is "1,3," and the
            // trailing comma is cut to give "1,3". With none checked, payType becomes "".
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isCheck()){
                    stringBuffer.append(mList.get(i).getId() + ",");
                }
            }
            if (stringBuffer.length() > 0) {
                payType = stringBuffer.substring(0, stringBuffer.length() - 1);
            } else {
                payType = "";
            }
            // Checks run in order (amount, minimum, maximum, price, payment type). The first empty
            // one shows its message and stops the publish.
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
            if (TextUtils.isEmpty(payType)) {
                ToastUtils.showToast(mContext, "请选择支付方式");
                return;
            }
            SoftInputUtils.hideSoftInput(mContext);
            amount = etAmount.getText().toString().trim();
            price = etPrice.getText().toString().trim();
            max = etMax.getText().toString().trim();
            min = etMin.getText().toString().trim();
            // A new dialog is created on each publish tap, and the callbacks below refer to this
            // latest instance.
            passWordDialog = new PassWordDialog1(mContext, R.style.DialogStyle);
            passWordDialog.show();
            passWordDialog.setClicklistener(new PassWordDialog1.ClickListenerInterface() {
                @Override
                public void doConfirm(String pay_pwd) {
                    passWordDialog.dismiss();
                    // The loading dialog stays up until the presenter calls onFail or
                    // newTransactionRelease, and both of them cancel it.
                    ProgressDialogUtils.createLoadingDialog(mContext);
                    // type, tag and payType go as strings, with the password typed in the dialog
                    // placed just before payType.
                    presenter.newTransactionRelease("" + tag, "" + type, price, amount, min, max,
                            pay_pwd, "" + payType);
                }

                @Override
                public void doCancel() {
                    passWordDialog.dismiss();
                }
            });

        }));
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }


    @Override
    public void onFail() {
        // Only the loading dialog is cleared, so the form keeps its input for another attempt.
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void transactionRelease(Object result) {
        
    }

    @Override
    public void newTransactionRelease(Object result) {
        // Success closes the host, which ends this form.
        mContext.finish();
        ProgressDialogUtils.cancelLoadingDialog();
    }

}
