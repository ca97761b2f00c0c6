package com.hl.chat.activity;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import androidx.fragment.app.Fragment;

import com.hl.chat.fragment.NewTransactionReleaseFragment;
import com.hl.chat.fragment.TransactionReleaseFragment;

import java.util.Arrays;

/**
 * Publishes a trade ad. The tabs are the ad's direction, sent as its leixing: 1 "出售" and 2
 * "收购", the two kinds the ad list (myfabulist) tells apart. Started with "otc" true it shows the
 * OTC forms (api/otc/fabu, with pay types), which close this screen once published; otherwise the
 * old ones (api/software/fabu).
 */
public class TransactionReleaseActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trade_host;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TransactionOrderRecordActivity.showPages(this, "发布", Arrays.asList(getString(R.string.sale1), "收购"),
                getIntent().getBooleanExtra("otc", false)
                        ? Arrays.<Fragment>asList(NewTransactionReleaseFragment.newInstance(1), NewTransactionReleaseFragment.newInstance(2))
                        : Arrays.<Fragment>asList(TransactionReleaseFragment.newInstance(1), TransactionReleaseFragment.newInstance(2)));
    }

    @Override
    protected void initData() {
    }
}
