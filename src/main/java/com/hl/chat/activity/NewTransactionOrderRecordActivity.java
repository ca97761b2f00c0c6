package com.hl.chat.activity;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.NewMyTransactionReleaseRecordFragment;
import com.hl.chat.fragment.NewTransactionOrderRecordFragment;

import java.util.Arrays;

/**
 * OTC (api/otc) trade records, reached after a quick buy or sell: my orders (type 1, shown as
 * "待付款"; the fragment's own filter picks 2 to 5) and my published ads (type 1 "出售"; its filter
 * switches to 2 "收购"). "发布" opens the OTC forms, which close again once the ad is published.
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
        TransactionOrderRecordActivity.showPages(this, "交易订单", Arrays.asList("交易订单", "我的发布"),
                Arrays.asList(NewTransactionOrderRecordFragment.newInstance(1), NewMyTransactionReleaseRecordFragment.newInstance(1)));
        ((Toolbar) findViewById(R.id.toolbar)).getMenu().add("发布").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    startActivity(new Intent(this, TransactionReleaseActivity.class).putExtra("otc", true));
                    return true;
                });
    }

    @Override
    protected void initData() {
    }
}
