/*
 * Binds a delivery-address row with name, mobile, the province joined directly to the detail
 * address, and a check image that marks the default address. Delete, edit and set-default taps are
 * forwarded through addOnClickListener to the adapter's item-child click listener. The item layout
 * is fixed in the constructor, so callers pass only the list.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.ReceiveGoodsAddressResult;

import java.util.List;

public class ReceivingGoodsAddressAdapter extends BaseQuickAdapter<ReceiveGoodsAddressResult, BaseViewHolder> {

    public ReceivingGoodsAddressAdapter(List<ReceiveGoodsAddressResult> list) {
        super(R.layout.item_receiving_goods_address, list);
    }

    @Override
    protected void convert(BaseViewHolder help, ReceiveGoodsAddressResult item) {
        help.addOnClickListener(R.id.iv_delete);
        help.addOnClickListener(R.id.iv_bianji);
        help.addOnClickListener(R.id.ll_default);
        ImageView ivCheck=help.getView(R.id.check);
        help.setText(R.id.tv_name, item.getName());
        help.setText(R.id.tv_mobile, item.getMobile());
        // No separator is inserted, so province A and detail B show as AB.
        help.setText(R.id.tv_address, item.getProvince() + item.getDetail_address());
        // Only is_default 1 gets the checked image; any other value shows the gray normal image.
        if (item.getIs_default() == 1) {
            ivCheck.setImageResource(R.drawable.ic_shopcart_check_one);
        } else {
            ivCheck.setImageResource(R.drawable.ic_shopcart_normal_gray);
        }
    }

}
