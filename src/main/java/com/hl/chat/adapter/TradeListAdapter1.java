/*
 * Binds trade listing rows: nickname, unit price and a limit range built from two amounts, plus a
 * count followed by the app name string. The item_buy view is registered as a child click target
 * and styled as a buy or sell button, depending on the tag passed in.
 */
package com.hl.chat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.TradeListResult;

import java.util.List;

public class TradeListAdapter1 extends BaseQuickAdapter<TradeListResult.DataDTO, BaseViewHolder> {

    /**
     * Only 1 and 2 restyle the button; any other value leaves the text and background the layout
     * or a recycled row already had.
     */
    private int tag;

    public TradeListAdapter1(int layoutResId, List<TradeListResult.DataDTO> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;
    }


    @Override
    protected void convert(BaseViewHolder helper, TradeListResult.DataDTO item) {

        // addOnClickListener sends taps on item_buy to the adapter's child-click listener, which
        // identifies the row; the pay type is always "USDT" and the deal count is always "0".
        helper.setText(R.id.item_nick_name, item.getNickname())
                .setText(R.id.item_unit_price, item.getMoney() + "USDT")
                .setText(R.id.item_pay_type, "USDT")
                .setText(R.id.item_usdt_num, item.getNum2() + mContext.getResources().getString(R.string.app_name))
                .setText(R.id.item_limit_num, item.getMoney1() + "-" + item.getMoney2())
                .setText(R.id.item_deal, "0")
                .addOnClickListener(R.id.item_buy);

        TextView tv = helper.getView(R.id.item_buy);

        if (tag == 1) {
            tv.setText(mContext.getResources().getString(R.string.buy));
            tv.setBackgroundResource(R.drawable.shape_yellow_one);
        }

        if (tag == 2) {
            tv.setText(mContext.getResources().getString(R.string.sale));
            tv.setBackgroundResource(R.drawable.shape_red_three);
        }
    }
}
