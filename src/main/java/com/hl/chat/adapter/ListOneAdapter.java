/*
 * Draws a row of overlapping avatars for the users in a like list. Each item loads the user's
 * avatar through GlideUtils. Every avatar except the last gets a right margin of -12 pixels on its
 * rl_head container so neighbours overlap. Tapping an avatar opens a profile screen, and the uid
 * saved in shared preferences decides whether that is the user's own profile or a friend's.
 */
package com.hl.chat.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.beanv2.ListOneBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class ListOneAdapter extends BaseQuickAdapter<ListOneBean.DataBean.DataBean2.LikePartBean, BaseViewHolder> {

    public ListOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ListOneAdapter(int layoutResId, @Nullable List<ListOneBean.DataBean.DataBean2.LikePartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListOneBean.DataBean.DataBean2.LikePartBean jsonBean) {

        RelativeLayout rlHead = helper.getView(R.id.rl_head);
        GlideUtils.load(mContext, jsonBean.getUser_info().getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());


        // getAdapterPosition is zero-based, so adding one and comparing with the data size picks
        // out the last item; with three avatars only index 2 gets zero margins.
        if((helper.getAdapterPosition()+1)==mData.size()){
            setMargins(rlHead,0,0,0,0);
        }else{
            setMargins(rlHead,0,0,-12,0);
        }

        helper.getView(R.id.iv_head).setOnClickListener(v -> {
            // The saved uid is compared as a string with the tapped user's uid; a match opens the
            // own-profile screen with an empty uid extra, and anything else opens the friend
            // profile with that uid.
            if(SPUtils.get(mContext,"uid","").equals(String.valueOf(jsonBean.getUid()))){
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid",""));
            }else{
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid",jsonBean.getUid()+""));
            }
        });

    }
    /**
     * Builds new WRAP_CONTENT parameters on every call, replacing whatever parameters the view
     * had, and the margins are applied as raw pixels rather than dp.
     */
    private void setMargins(RelativeLayout button, int l, int t, int r, int b) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(l, t,r,b);
        button.setLayoutParams(params);
        button.requestLayout();
    }
}
