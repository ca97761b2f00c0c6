package com.hl.chat.activity;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.NewMyTransactionReleaseRecordFragment;
import com.hl.chat.fragment.NewTransactionOrderRecordFragment;
import com.hl.chat.fragment.NewTransactionReleaseFragment;

import java.util.Arrays;

/**
 * OTC (api/otc) trade records, reached after a quick buy or sell: my orders (type 1, shown as
 * "待付款"; the fragment's own filter picks 2 to 5), my published ads (type 1 "出售"; its filter
 * switches to 2 "收购"), and the two forms to publish an ad ("出售" type 1, "收购" type 2).
 */
public class NewTransactionOrderRecordActivity extends BaseMvpActivity {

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
        TransactionOrderRecordActivity.showPages(this, "交易订单",
                Arrays.asList("交易订单", "我的发布", "发布" + getString(R.string.sale1), "发布收购"),
                Arrays.asList(NewTransactionOrderRecordFragment.newInstance(1), NewMyTransactionReleaseRecordFragment.newInstance(1),
                        NewTransactionReleaseFragment.newInstance(1), NewTransactionReleaseFragment.newInstance(2)));
    }

    @Override
    protected void initData() {
    }
}
