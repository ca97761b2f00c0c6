package com.hl.chat.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hl.chat.R;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.MyTransactionReleaseRecordFragment;
import com.hl.chat.fragment.TransactionOrderRecordFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Old-generation (api/software) trade records: my trade orders (type 0, every order; the fragment
 * hides its own filter) and my published ads (type 1 "售卖", the fragment's starting filter).
 */
public class TransactionOrderRecordActivity extends BaseMvpActivity {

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
        showPages(this, "交易订单", Arrays.asList("交易订单", "我的发布"),
                Arrays.asList(TransactionOrderRecordFragment.newInstance(0), MyTransactionReleaseRecordFragment.newInstance(1)));
    }

    @Override
    protected void initData() {
    }

    /**
     * Fills activity_trade_host: the title, one tab per title and the pager of the given
     * fragments (titles.get(i) labels fragments.get(i)). All pages stay alive while switching.
     */
    static void showPages(BaseMvpActivity activity, String title, List<String> titles, List<Fragment> fragments) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
        ((TextView) activity.findViewById(R.id.toolbar_title)).setText(title);
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(activity.getSupportFragmentManager(), fragments, titles));
        ((TabLayout) activity.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
