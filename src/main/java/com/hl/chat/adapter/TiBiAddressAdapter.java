/*
 * Binds address rows into the fixed item_realaddress layout, filling each with the address and its
 * note from the item.
 */
package com.hl.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.RealAddressResult;

import java.util.List;

public class TiBiAddressAdapter extends BaseQuickAdapter<RealAddressResult, BaseViewHolder> {

    public TiBiAddressAdapter(List<RealAddressResult> data) {
        super(R.layout.item_realaddress, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RealAddressResult item) {
        helper.setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_bz, item.getNotes());
    }
}
