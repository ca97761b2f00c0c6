/*
 * Binds trade records with a quantity followed by the app name, an amount followed by USDT, the
 * time, the account and a buy or sell label. The two action buttons are shown only when their
 * server-supplied caption is non-empty. Taps on them reach the child-click listener that the owner
 * registers on this BaseQuickAdapter.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyTradeRecordResult;

import java.util.List;

public class MyTradeRecordListAdapter1 extends BaseQuickAdapter<MyTradeRecordResult.DataDTO, BaseViewHolder> {

    private int tag;

    public MyTradeRecordListAdapter1(int layoutResId, List<MyTradeRecordResult.DataDTO> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeRecordResult.DataDTO item) {
        // Registering item_buy and item_shensu sends their taps to the adapter's item-child-click
        // listener, where the owner tells them apart by view id.
        helper.setText(R.id.item_usdt_num, item.getNum() + mContext.getResources().getString(R.string.app_name))
                .setText(R.id.item_money, item.getMoney() + "USDT")
                .setText(R.id.item_time, item.getCreated_at())
                .setText(R.id.item_account, item.getZhanghao())
                .addOnClickListener(R.id.item_buy)
                .addOnClickListener(R.id.item_shensu);

        TextView tvShensu = helper.getView(R.id.item_shensu);
        TextView tvType = helper.getView(R.id.item_type);
        TextView tvBuy = helper.getView(R.id.item_buy);
        // An empty caption hides the button, and any other value becomes its text. A null caption
        // would throw at equals.
        if (item.getAnniu1().equals("")) {
            tvBuy.setVisibility(View.GONE);
        } else {
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText(item.getAnniu1());
        }

        if (item.getAnniu2().equals("")) {
            tvShensu.setVisibility(View.GONE);
        } else {
            tvShensu.setVisibility(View.VISIBLE);
            tvShensu.setText(item.getAnniu2());
        }

        // Only a value of 1 gets the buy label; every other value, including 0, shows the sale
        // label.
        if (item.getLeixing() == 1) {
            tvType.setText(mContext.getResources().getString(R.string.buy));
        } else {
            tvType.setText(mContext.getResources().getString(R.string.sale));
        }
    }
}
