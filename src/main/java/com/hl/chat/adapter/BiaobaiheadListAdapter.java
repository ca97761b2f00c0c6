/*
 * Shows a row of avatars for the users who liked a post. Every avatar but the last gets a negative
 * right margin, so they overlap. Tapping an avatar opens the current user's own centre when its
 * uid matches the stored one, and otherwise the friend centre for that uid.
 */
package com.hl.chat.adapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.beanv2.BiaoBaiListBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class BiaobaiheadListAdapter extends BaseQuickAdapter<BiaoBaiListBean.DataBean.DataBean2.LikePartBean, BaseViewHolder> {

    public BiaobaiheadListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BiaobaiheadListAdapter(int layoutResId, @Nullable List<BiaoBaiListBean.DataBean.DataBean2.LikePartBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BiaoBaiListBean.DataBean.DataBean2.LikePartBean item) {
        RelativeLayout rl_head = helper.getView(R.id.rl_head);
        GlideUtils.load(mContext, item.getUser_info().getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());
        // A position one less than the data size marks the last avatar. It gets no negative
        // margin, so it is not pulled under the next slot.
        if (helper.getAdapterPosition() + 1 == mData.size()){
            setMargins(rl_head,0,0,0,0);
        }else {
            // A right margin of -12 pixels pulls the next avatar over this one. For example, with
            // 3 likers, items 0 and 1 overlap and item 2 ends flush.
            setMargins(rl_head,0,0,-12,0);
        }
       helper.getView(R.id.iv_head).setOnClickListener(view -> {
           if (SPUtils.get(mContext,"uid","").equals(String.valueOf(item.getUid()))){
               mContext.startActivity(new Intent(mContext, UserCenterActivity.class)
                       .putExtra("uid", ""));
           }else {
               mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class)
                       .putExtra("uid", "" + item.getUid()));
           }
       });//点击头像查看用户
    }

    private void setMargins(RelativeLayout v, int l, int t, int r, int b) {
        // Fresh wrap-content RelativeLayout params replace whatever params the view had, and then
        // only the given margins are applied. The parent is expected to accept RelativeLayout
        // params.
        ViewGroup.MarginLayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(l, t, r, b);
        v.setLayoutParams(p);
        v.requestLayout();
    }
}
