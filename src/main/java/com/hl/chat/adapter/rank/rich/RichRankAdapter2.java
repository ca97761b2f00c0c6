/*
 * Shows rich ranking rows like RichRankAdapter, but from the ranking detail bean: nickname and
 * value, with no age. It uses the same layout, rank offset and sex styling.
 */
package com.hl.chat.adapter.rank.rich;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.RankDetailBean;
import com.hl.chat.utils.GlideUtils;

public class RichRankAdapter2 extends BaseQuickAdapter<RankDetailBean.DataBean, BaseViewHolder> {

    public RichRankAdapter2() {
        super(R.layout.item_rank_rich);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankDetailBean.DataBean item) {
        // Ranks start at 4 because the list begins after the top three: index 0 shows "4" and
        // index 5 shows "9". The position comes from indexOf on the adapter data.
        helper.setText(R.id.tv_rank_num, (getData().indexOf(item) + 4) + "");
        helper.setText(R.id.tv_user_name, item.getNick());
        helper.setText(R.id.tv_rich_value, item.getValue());
        // Only sex 1 gets the male styling; any other value falls to the female styling.
        if (item.getSex() == 1) {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_rank_sex_male);
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_rank_male);
        } else {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_rank_sex_female);
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_rank_female);
        }
        GlideUtils.load(mContext,item.getAvatar(),(ImageView) helper.getView(R.id.iv_head),new RequestOptions());
    }
}
