/*
 * Gathers the recipient account, amount and trade password for one asset and passes them to the
 * presenter, whose answers come back through the View callbacks below. initData fixes the asset id
 * (pid) and the balance shown, taking them from a whole asset object when one was passed and from
 * two string extras otherwise. The same pid is then used for the transfer and for the records
 * screen opened from the menu. Loading and failure callbacks only drive the progress dialog.
 */
package com.hl.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.TransferContract;
import com.hl.chat.mvp.model.MyAccount;
import com.hl.chat.mvp.presenter.TransferPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Transfers one asset to another user's account (api/user/transfer: email, money, pid,
 * pay_password). The asset comes as the Serializable "bean" (AssetDetailsActivity) or as "balance"
 * plus "type" = pid (MyAccountActivity1). A success closes the screen; the menu opens the records.
 */
public class TransferActivity extends BaseMvpActivity<TransferPresenter> implements TransferContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_coin_name)
    TextView tvCoinName;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_pas)
    EditText etPas;
    /**
     * Set once in initData. It stays null when neither "bean" nor "type" was passed, and is then
     * sent and forwarded as null.
     */
    private String pid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transfer;
    }

    @Override
    public TransferPresenter createPresenter() {
        return new TransferPresenter();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        MyAccount.AssestsDTO bean = (MyAccount.AssestsDTO) getIntent().getSerializableExtra("bean");
        String balance;
        if (bean != null) {
            // Appending "" turns the id into text whatever its type, so pid is always a String
            // here.
            pid = bean.getPid() + "";
            balance = bean.getBalance();
            tvCoinName.setText(bean.getPname());
        } else {
            pid = getIntent().getStringExtra("type");
            balance = getIntent().getStringExtra("balance");
        }
        // A missing balance shows "0.00". This text is display only: onClick never compares the
        // typed amount with it.
        tvAvailable.setText("可用: " + (balance == null ? "0.00" : balance));
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        String account = etAccount.getText().toString().trim();
        String num = etNum.getText().toString().trim();
        String pas = etPas.getText().toString().trim();
        // The checks run in order and only the first one that fails shows a toast. For example, an
        // empty account and an amount of "abc" show only the account message.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(mContext, "请输入对方账号");
        } else if (!isPositive(num)) {
            ToastUtils.showToast(mContext, "请输入划转数量");
        } else if (TextUtils.isEmpty(pas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_transaction_password));
        } else {
            // The amount is sent as the trimmed text, not the parsed number, so "1.50" goes out as
            // "1.50".
            presenter.transfer(account, pid, num, pas);
        }
    }

    /**
     * True only for text that Double.parseDouble reads as a number greater than zero. "0", "-3",
     * "abc" and "" all give false (the last two through the caught exception), while "1e2" reads
     * as 100 and passes.
     */
    private static boolean isPositive(String num) {
        try {
            return Double.parseDouble(num) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the records for the same asset by passing pid under the key "pid".
        if (item.getItemId() == R.id.item) {
            Bundle bundle = new Bundle();
            bundle.putString("pid", pid);
            startActivity(TransferRecordActivity.class, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getAsset(MyAccount result) {
    }

    @Override
    public void transferSuccess(Object object) {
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
     * Only closes the dialog and leaves the screen open with its inputs, so the user can correct
     * them and send again.
     */
    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
