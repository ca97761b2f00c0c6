package com.hl.chat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;

import java.util.List;

/**
 * One row per place name (province, city or area) in the address pickers. The list passed in is
 * shown as it is, so the caller can refill it and notify.
 */
public class AddressContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddressContentAdapter(@Nullable List<String> data) {
        super(R.layout.item_address_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
