/*
 * Binds each income record with its type, time and amount, coloring the amount and its label by
 * sign. Taps on tv_dzh and tv_content reach BaseQuickAdapter's child-click callback.
 */
package com.hl.chat.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.IncomeBean;

import java.util.List;

/**
 * 收益列表
 */
public class InComeAdapter extends BaseQuickAdapter<IncomeBean.DataBean.DataBean2, BaseViewHolder> {
    public InComeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public InComeAdapter(int layoutResId, List<IncomeBean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.DataBean.DataBean2 item) {
        TextView tvcoin = helper.getView(R.id.tv_coin);
        TextView tvcoinStr = helper.getView(R.id.tv_coin_str);
        TextView tvcoinStr2 = helper.getView(R.id.tv_coin_str2);
        // The amount text is parsed as a double. A value below zero, such as -5.00, shows teal
        // text and 支出; zero or above shows gold text and 收入. Text that is not a number makes
        // Double.valueOf throw NumberFormatException.
        if (Double.valueOf(item.getAmount()) < 0) {
            tvcoin.setTextColor(Color.parseColor("#05B9B3"));
            tvcoinStr.setTextColor(Color.parseColor("#05B9B3"));
            tvcoinStr2.setText("支出");
        } else {
            tvcoin.setTextColor(Color.parseColor("#F5BB56"));
            tvcoinStr.setTextColor(Color.parseColor("#F5BB56"));
            tvcoinStr2.setText("收入");
        }
        helper.setText(R.id.tv_sm, item.getType_zh())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_coin, item.getAmount())
                .addOnClickListener(R.id.tv_dzh)
                .addOnClickListener(R.id.tv_content);
    }
}
