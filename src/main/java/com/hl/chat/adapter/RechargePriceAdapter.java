/*
 * Binds one recharge option: the price, the coin amount with a suffix, and a checked or normal
 * background on rl_bg according to isCheck.
 */
package com.hl.chat.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.GoldShowBean;

import java.util.List;

public class RechargePriceAdapter extends BaseQuickAdapter<GoldShowBean.DataBean.ConfigBean, BaseViewHolder> {

    public RechargePriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RechargePriceAdapter(int layoutResId, List<GoldShowBean.DataBean.ConfigBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldShowBean.DataBean.ConfigBean item) {
        helper.setText(R.id.tv_money,item.getPrice())
                .setText(R.id.tv_coins_amount,item.getNum()+"金币");
        // rl_bg is assigned to a LinearLayout, so the layout must declare it as one or the
        // assignment throws ClassCastException.
        LinearLayout ll_bg = helper.getView(R.id.rl_bg);
        // The selection lives on each config item and the adapter only draws it, so the caller
        // changes isCheck and refreshes the adapter.
        if (item.isCheck()) {
            ll_bg.setBackgroundResource(R.drawable.shape_vip_bg_check);
        } else {
            ll_bg.setBackgroundResource(R.drawable.shape_vip_bg_normal);
        }
    }
}
