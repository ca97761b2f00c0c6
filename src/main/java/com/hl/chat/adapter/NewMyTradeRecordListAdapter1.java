/*
 * Binds trade records with a quantity whose unit depends on getType, an amount in CNY, the time,
 * the account and a buy or sell label. Three buttons, buy, shensu and pz, are registered for child
 * clicks. Each is shown only when its source field is non-empty. The container holding them is
 * hidden only when status is 0 and both caption fields are empty.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyTradeRecordResult;

import java.util.List;

public class NewMyTradeRecordListAdapter1 extends BaseQuickAdapter<MyTradeRecordResult.DataDTO, BaseViewHolder> {

    private int tag;
    private String[] strings;

    public NewMyTradeRecordListAdapter1(int layoutResId, List<MyTradeRecordResult.DataDTO> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeRecordResult.DataDTO item) {
        // item_usdt_num first gets the bare quantity, and the type checks below may then overwrite
        // it with a unit suffix.
        helper.setText(R.id.item_usdt_num, item.getNum())
                .setText(R.id.item_money, item.getMoney() + "CNY")
                .setText(R.id.item_time, item.getCreated_at())
                .setText(R.id.item_account, item.getZhanghao())
                .addOnClickListener(R.id.item_buy)
                .addOnClickListener(R.id.item_shensu)
        .addOnClickListener(R.id.item_pz);
        // Type "2" appends the jk_Ling string and type "1" appends USDT; any other type keeps the
        // bare number set above.
        if (item.getType().equals("2")) {
            helper.setText(R.id.item_usdt_num, item.getNum() + mContext.getResources().getString(R.string.jk_Ling));
        } else if (item.getType().equals("1")) {
            helper.setText(R.id.item_usdt_num, item.getNum() + "USDT");
        }
        TextView tvShensu = helper.getView(R.id.item_shensu);
        TextView tvType = helper.getView(R.id.item_type);
        TextView tvBuy = helper.getView(R.id.item_buy);
        TextView tvPz = helper.getView(R.id.item_pz);
        LinearLayout llBtn =helper.getView(R.id.ll_btn);
        // Empty caption hides the buy button; otherwise the caption becomes its label.
        if (item.getAnniu1().equals("")) {
            tvBuy.setVisibility(View.GONE);
        } else {
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText(item.getAnniu1());
        }

        // The same rule drives the shensu button from getAnniu2.
        if (item.getAnniu2().equals("")) {
            tvShensu.setVisibility(View.GONE);
        } else {
            tvShensu.setVisibility(View.VISIBLE);
            tvShensu.setText(item.getAnniu2());
        }

        // Only status 0 with both captions empty hides the container; any other status keeps it
        // visible even when both buttons inside are hidden.
        if (item.getStatus() == 0) {
            if (item.getAnniu1().equals("") && item.getAnniu2().equals("")){
                llBtn.setVisibility(View.GONE);
            }else {
                llBtn.setVisibility(View.VISIBLE);
            }
        } else {
            llBtn.setVisibility(View.VISIBLE);
        }
        // A value of 1 shows the buy label; every other value shows the sale label.
        if (item.getLeixing() == 1) {
            tvType.setText(mContext.getResources().getString(R.string.buy));
        } else {
            tvType.setText(mContext.getResources().getString(R.string.sale));
        }
        // The pz button appears only when getTupian is non-empty; it keeps the text from its
        // layout.
        if (item.getTupian().equals("")){
            tvPz.setVisibility(View.GONE);
        }else {
            tvPz.setVisibility(View.VISIBLE);
        }
    }
}
