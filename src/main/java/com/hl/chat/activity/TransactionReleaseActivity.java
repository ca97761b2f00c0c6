package com.hl.chat.activity;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.TransactionReleaseFragment;

import java.util.Arrays;

/**
 * Publishes an old-generation (api/software/fabu) trade ad. The tabs are the ad's direction, sent
 * as its type: 1 "出售" and 2 "收购", the two kinds the ad list (myfabulist) tells apart.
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
                Arrays.asList(TransactionReleaseFragment.newInstance(1), TransactionReleaseFragment.newInstance(2)));
    }

    @Override
    protected void initData() {
    }
}
