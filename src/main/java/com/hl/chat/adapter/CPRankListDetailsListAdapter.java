/*
 * Binds one pair in a ranking list. It shows both nicks joined by "&", a rank number, both
 * avatars, a heat value and a sex icon for each user.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.CpDetailBean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class CPRankListDetailsListAdapter extends BaseQuickAdapter<CpDetailBean.DataBean, BaseViewHolder> {

    public CPRankListDetailsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CPRankListDetailsListAdapter(int layoutResId, @Nullable List<CpDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CpDetailBean.DataBean item) {
        helper.setText(R.id.item_name, item.getLeft_user().getNick() + "&" + item.getRight_user().getNick())
        .setText(R.id.item_num,""+(helper.getAdapterPosition()+4));

        GlideUtils.load(mContext,item.getLeft_user().getAvatar(),(ImageView) helper.getView(R.id.iv_cp_head_one),new RequestOptions());
        GlideUtils.load(mContext,item.getRight_user().getAvatar(),(ImageView) helper.getView(R.id.iv_cp_head_one_other),new RequestOptions());

        helper.setText(R.id.item_des,"热度值: " + item.getValue());

        ImageView iv_cp_sex_one = (ImageView) helper.getView(R.id.iv_cp_sex_one);
        ImageView iv_cp_sex_one_other = (ImageView) helper.getView(R.id.iv_cp_sex_one_other);
        // Only sex values 1 and 2 set an icon. Any other value leaves the icon empty.
        iv_cp_sex_one.setImageDrawable(null);
        iv_cp_sex_one_other.setImageDrawable(null);
        if (item.getLeft_user().getSex() == 1){
            iv_cp_sex_one.setImageResource(R.drawable.ic_rank_man);
        }
        if (item.getLeft_user().getSex() == 2){
            iv_cp_sex_one.setImageResource(R.drawable.ic_women_rank);
        }
        if (item.getRight_user().getSex() == 1){
            iv_cp_sex_one_other.setImageResource(R.drawable.ic_rank_man);
        }
        if (item.getRight_user().getSex() == 2){
            iv_cp_sex_one_other.setImageResource(R.drawable.ic_women_rank);
        }

    }
}
