/*
 * Binds VIP price options as cards showing day count and price. It sizes each card's height from
 * the width value and marks the selected option with a different background.
 */
package com.hl.chat.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.VipBeforeBean;
import com.hl.chat.utils.DensityUtil;

import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter<VipBeforeBean.DataBean.PriceBean, BaseViewHolder> {

    public VipPriceAdapter(int layoutResId, @Nullable List<VipBeforeBean.DataBean.PriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBeforeBean.DataBean.PriceBean item) {
        helper.setText(R.id.tv_title, item.getDay() + "天")
                .setText(R.id.tv_money, item.getPrice());
        RelativeLayout rlBg = helper.getView(R.id.rl_bg);

        ViewGroup.LayoutParams params = rlBg.getLayoutParams();
        // Height is (width − four 8dp gaps) / 3 + 20 px, using integer division. For example, with
        // getWith() = 1080 and 8dp = 24px: (1080 − 96) / 3 + 20 = 348.
        params.height = (DensityUtil.getWith() - DensityUtil.dp2px(mContext, 8) * 4 )/3+20;
        rlBg.setLayoutParams(params);

        // Selection is read from the item's own check flag. The caller must update the flags and
        // refresh the list for the highlight to move.
        if (item.isCheck()) {
            rlBg.setBackgroundResource(R.drawable.shape_vip_bg_check);
        } else {
            rlBg.setBackgroundResource(R.drawable.shape_vip_bg_normal);
        }
    }

}
