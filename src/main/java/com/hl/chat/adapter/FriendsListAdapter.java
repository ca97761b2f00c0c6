/*
 * Shows a friend list. Each row gets the friend's name, age, remark and avatar from
 * FriendListData, while the time and count fields are blanked and hidden. The age text's
 * background marks the friend's sex.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.FriendListData;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class FriendsListAdapter extends BaseQuickAdapter<FriendListData, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FriendListData item) {

        // The age is joined with "" to make it a String, because an int passed to
        // BaseViewHolder.setText would be treated as a string resource id.
        helper.setText(R.id.item_name, item.getFriend_info().getName())
                .setText(R.id.age_tv, item.getFriend_info().getAge() + "")
                .setText(R.id.item_time, "")
                .setText(R.id.tv_num, "")
                .setText(R.id.item_des, item.getRemarks());
        // item_time and tv_num are emptied and hidden on every bind, so no recycled row shows
        // them.
        helper.getView(R.id.tv_num).setVisibility(View.GONE);
        helper.getView(R.id.item_time).setVisibility(View.GONE);
        // The avatar is loaded on every bind with default RequestOptions, which replaces any image
        // left from a recycled row.
        GlideUtils.load(mContext, item.getFriend_info().getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());
        TextView age_tv = helper.getView(R.id.age_tv);
        // Sex 1 gets the male age badge and 2 the female one. Other values clear the background.
        if (item.getFriend_info().getSex() == 1) {
            age_tv.setBackgroundResource(R.drawable.ic_man_age);
        } else if (item.getFriend_info().getSex() == 2) {
            age_tv.setBackgroundResource(R.drawable.ic_woman_age);
        } else {
            age_tv.setBackgroundResource(0);
        }

    }


    public FriendsListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public FriendsListAdapter(int layoutResId, List<FriendListData> data) {
        super(layoutResId, data);
    }
}
