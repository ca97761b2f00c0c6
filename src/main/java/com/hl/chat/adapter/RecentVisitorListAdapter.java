/*
 * Binds one recent-visitor row: name, age, visit time from created_at, an avatar loaded through
 * GlideUtils, and an age badge whose background depends on sex.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.LatelyLookMeBean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class RecentVisitorListAdapter extends BaseQuickAdapter<LatelyLookMeBean.DataBean.DataBean2, BaseViewHolder> {
    public RecentVisitorListAdapter(int layoutResId) {
        super(layoutResId );
    }

    public RecentVisitorListAdapter(int layoutResId, List<LatelyLookMeBean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LatelyLookMeBean.DataBean.DataBean2 item) {
        // Prefixing the age with an empty string turns it into a String, so the text overload of
        // setText is used.
        helper.setText(R.id.item_name,item.getName()).
                setText(R.id.age_tv,""+item.getAge()).
                setText(R.id.item_des,item.getCreated_at());
        ImageView view = helper.getView(R.id.iv_head);
        GlideUtils.load(mContext, item.getAvatar(), view, new RequestOptions());
        TextView age=helper.getView(R.id.age_tv);
        // Sex 1 picks ic_man_age and sex 2 picks ic_woman_age. Any other value leaves the badge
        // background as the recycled view had it, since neither branch runs.
        if (item.getSex()==1){
            age.setBackgroundResource(R.drawable.ic_man_age);
        }
        if (item.getSex()==2){
            age.setBackgroundResource(R.drawable.ic_woman_age);
        }
    }
}
