/*
 * Shows home-list users with their nickname, two labelled value counts, their age and an avatar. A
 * say-hello button on each row reports taps through the child-click listener.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.HomeListTab1Bean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class NewHomeManListAdapter extends BaseQuickAdapter<HomeListTab1Bean.DataBean, BaseViewHolder> {
    /**
     * Starts without a data list; the layout is still supplied by the caller.
     */
    public NewHomeManListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NewHomeManListAdapter(int layoutResId, List<HomeListTab1Bean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeListTab1Bean.DataBean item) {
        // The age is concatenated with "" so the CharSequence overload of setText is used and the
        // number is not taken as a string resource id.
        helper.setText(R.id.name_tv,item.getNick())
                .setText(R.id.haoqi_num,"豪气值: "+item.getHao_value())
                .setText(R.id.recharge_amount,"魅力值: "+item.getCharm())
                .setText(R.id.age_tv,""+item.getAge())
                .addOnClickListener(R.id.tv_say_hello)
        ;
        // An empty RequestOptions loads the avatar with GlideUtils' default handling and no
        // transformation.
        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head_pic),new RequestOptions());

    }
}
