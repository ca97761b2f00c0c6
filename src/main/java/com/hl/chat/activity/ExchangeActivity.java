/*
 * Runs the exchange screen for one asset. initView reads the asset from the intent extra "bean"
 * and shows its name, balance and exchangeable amount. initData asks the presenter for overall
 * progress, which comes back through getData. A submit goes from onClick to judge to
 * presenter.exchange. The callback exchange closes the screen on success, and onFail dismisses the
 * loading dialog that judge opened. The options menu opens ExchangeRecordActivity.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.ExchangeContract;
import com.hl.chat.mvp.model.ExchangeResult;
import com.hl.chat.mvp.model.MyAccount;
import com.hl.chat.mvp.presenter.ExchangePresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;

public class ExchangeActivity extends BaseMvpActivity<ExchangePresenter> implements ExchangeContract.View {


    TextView toolbarTitle;
    Toolbar toolbar;
    LinearLayout rlSelectCoin;
    EditText etNum;
    TextView btnAll;
    TextView tvAvailable1;
    EditText etPas;
    TextView tvSure;
    /**
     * Starts as "0.00" and is replaced by the bean's balance only when a bean was passed in.
     */
    private String balance = "0.00";
    private MyAccount.AssestsDTO assestsBean;
    private int pid;
    /**
     * Stays empty unless the asset's pid is 1 or 2, and judge sends whatever value it holds to
     * presenter.exchange.
     */
    private String type = "";
    View tvLine;
    TextView tvCoinName;
    TextView tvAvailable;
    TextView tvExchangeNum;
    TextView tvJkPrice;
    TextView tvYiduihuan;
    TextView tvTotalDuihuan;
    ProgressBar progress;
    RelativeLayout rlProgress;
    RelativeLayout rl;
    TextView tvReleaseText;


    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.cash_bg)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        setSupportActionBar(toolbar);
        toolbarTitle.setText("闪兑");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> ExchangeActivity.this.finish());

        etPas.setTransformationMethod(new PasswordTransformationMethod());
        // The extra may be missing; then every label keeps its layout text, pid stays 0 and type
        // stays "".
        assestsBean = ((MyAccount.AssestsDTO) getIntent().getSerializableExtra("bean"));
        if (assestsBean != null) {
            tvCoinName.setText(assestsBean.getPname());
            tvAvailable.setText(assestsBean.getBalance() + "");
            balance = assestsBean.getBalance();
            pid = assestsBean.getPid();
            // Only pid 1 reveals the progress block; pid 2 sets its own type and amount suffix but
            // leaves that block as the layout defines it.
            if (pid == 1) {
                tvExchangeNum.setText(assestsBean.getCan() + "JK令");
                rlProgress.setVisibility(View.VISIBLE);
                type = "1";
            }

            if (pid == 2) {
                tvExchangeNum.setText(assestsBean.getCan() + "USDT");
                type = "2";
            }


        }
        // Read from shared preferences under "day_price", with an empty string shown when nothing
        // has been stored.
        tvJkPrice.setText((String) SPUtils.get(mContext, "day_price", ""));

    }

    @Override
    public ExchangePresenter createPresenter() {
        return new ExchangePresenter();
    }


    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                // Fills the amount with the bean's exchangeable value (getCan), not its balance;
                // without a bean the tap does nothing.
                if (assestsBean != null)
                    etNum.setText(assestsBean.getCan());
                break;
            case R.id.tv_sure:
                String num = etNum.getText().toString().trim();
                String pas = etPas.getText().toString().trim();
                judge(num, pas);
                break;
        }
    }

    /**
     * Checks the amount first and then the password, both already trimmed. Only when both are
     * non-empty does it show the loading dialog and call exchange; the number itself is not
     * checked here.
     */
    private void judge(String num, String pas) {
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showToast(mContext, "请输入闪兑数量");
        } else if (TextUtils.isEmpty(pas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_transaction_password));
        } else {
            // This dialog is dismissed only by the exchange or onFail callback, so each request
            // must end in one of them.
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
            presenter.exchange(num,type, pas);
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.item).setIcon(R.drawable.ic_record);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item) {
            // The record screen always gets tag 1 and pid "1", whatever asset is shown here.
            Bundle bundle=new Bundle();
            bundle.putInt("tag",1);
            bundle.putString("pid","1");
            startActivity(ExchangeRecordActivity.class,bundle);
        }
        // Returns true for every item; the up arrow is handled by the toolbar's navigation
        // listener set in initView.
        return true;
    }

    @Override
    public void exchange(Object data) {
        finish();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(ExchangeResult exchangeResult) {
        // share already exchanged, in percent
        float p = Float.parseFloat(exchangeResult.getHas_exchange()) / Float.parseFloat(exchangeResult.getTotal()) * 100;
        // The cast truncates: with 25 exchanged out of 200 the share is 12.5, and the bar shows
        // 12.
        progress.setProgress((int) p);

        tvYiduihuan.setText("已兑换: " +exchangeResult.getHas_exchange());
        tvTotalDuihuan.setText("可兑换总数: "+exchangeResult.getTotal());
    }


}
