/*
 * Chooses and adds the address form fragment from the "pos" extra, and sets a matching title. The
 * title also depends on whether an address to edit was passed.
 */
package com.hl.chat.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.AddReceiveGoodsAddressFragment;
import com.hl.chat.fragment.AddTiBiAddressFragment;

/**
 * Hosts an address form: "pos" 0 a receiving address (edited when the intent carries
 * "receiveGoodsAddressBean"), 1 a coin withdrawal address. The fragment saves and closes this
 * screen.
 */
public class AddNewAddressActivity1 extends BaseMvpActivity {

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
        // Any pos other than 1, including a missing extra, gives the receiving-address form.
        boolean tibi = getIntent().getIntExtra("pos", 0) == 1;
        String title = tibi ? "添加提币地址"
                : getIntent().hasExtra("receiveGoodsAddressBean") ? "编辑收货地址" : "新增收货地址";
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // fl_content is empty prevents a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // Both forms are created with an empty string argument.
            Fragment fragment = tibi ? AddTiBiAddressFragment.newInstance("") : AddReceiveGoodsAddressFragment.newInstance("");
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
