/*
 * Lists friends to choose from. Name, age, avatar and sex come from each item's friend_info, and
 * the remark comes from the item itself. Taps on item_biaobai arrive as child clicks on the base
 * adapter.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.FriendsListBean;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class SelectBiaobaiListAdapter extends BaseQuickAdapter<FriendsListBean.DataBean, BaseViewHolder> {

    public SelectBiaobaiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectBiaobaiListAdapter(int layoutResId, List<FriendsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsListBean.DataBean item) {
        // getFriend_info must be non-null, since name, age, avatar and sex are all read from it.
        // The age gets "" appended so setText receives text, not a resource id.
        helper.setText(R.id.item_name, item.getFriend_info().getName())
                .setText(R.id.age_tv, item.getFriend_info().getAge() + "")
                .setText(R.id.item_des, item.getRemarks())
                .addOnClickListener(R.id.item_biaobai);//给内部条目设置点击事件

        GlideUtils.load(mContext, item.getFriend_info().getAvatar(), (ImageView) (helper.getView(R.id.iv_head)), new RequestOptions());
        TextView ageTv = helper.getView(R.id.age_tv);
        // Sex 1 and 2 choose the age badge background. Other values clear it.
        if (item.getFriend_info().getSex() == 1) {
            ageTv.setBackgroundResource(R.drawable.ic_man_age);
        } else if (item.getFriend_info().getSex() == 2) {
            ageTv.setBackgroundResource(R.drawable.ic_woman_age);
        } else {
            ageTv.setBackgroundResource(0);
        }
    }
}
