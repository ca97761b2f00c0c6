package com.hl.chat.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.ReceivingGoodsAddressFragment;
import com.hl.chat.fragment.TiBiAddressFragment;

/**
 * Hosts an address book: "pos" 0 the receiving addresses, 1 the coin withdrawal addresses. The
 * fragment reads the rest of the intent ("type" select_address or "tag" select_tibi) and returns
 * the picked address as this screen's result.
 */
public class AddressManagerActivity1 extends BaseMvpActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_host;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        boolean tibi = getIntent().getIntExtra("pos", 0) == 1;
        ((TextView) findViewById(R.id.toolbar_title)).setText(tibi ? "提币地址" : "收货地址");
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            String type = getIntent().getStringExtra("type");
            Fragment fragment = tibi ? TiBiAddressFragment.newInstance(type) : ReceivingGoodsAddressFragment.newInstance(type);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
