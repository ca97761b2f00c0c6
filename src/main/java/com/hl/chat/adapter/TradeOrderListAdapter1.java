/*
 * Binds trade order rows: nickname, unit price, limit range and a remaining count worked out from
 * two numeric strings on the item. item_buy and item_shensu are registered as child click targets,
 * and the tag passed in decides whether the type label reads buy or sell.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.TradeListResult;

import java.util.List;

public class TradeOrderListAdapter1 extends BaseQuickAdapter<TradeListResult.DataDTO, BaseViewHolder> {

    private int tag;

    public TradeOrderListAdapter1(int layoutResId, List<TradeListResult.DataDTO> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;

    }


    @Override
    protected void convert(BaseViewHolder helper, TradeListResult.DataDTO item) {

        // The remaining count is the total minus num1, parsed as ints; "100" and "30" give 70,
        // followed by the app name. A value that is null or not an integer makes parseInt throw
        // and stops the bind.
        helper.setText(R.id.item_money, item.getNickname())
                .setText(R.id.item_unit_price, item.getMoney() + "USDT")
                .setText(R.id.item_usdt_num, (Integer.parseInt(item.getZongnum()) - Integer.parseInt(item.getNum1())) + mContext.getResources().getString(R.string.app_name))
                .setText(R.id.item_limit_num, item.getMoney1() + "-" + item.getMoney2())
                .setText(R.id.item_time, "0")
                .addOnClickListener(R.id.item_buy)
                .addOnClickListener(R.id.item_shensu);

        TextView tv = helper.getView(R.id.item_buy);
        TextView tvType = helper.getView(R.id.item_type);

        // The tag only changes the type label; values other than 1 and 2 leave whatever text the
        // layout or recycled row held.
        if (tag == 1) {
            tvType.setText(mContext.getResources().getString(R.string.buy));
        }

        if (tag == 2) {
            tvType.setText(mContext.getResources().getString(R.string.sale));
        }
    }
}
