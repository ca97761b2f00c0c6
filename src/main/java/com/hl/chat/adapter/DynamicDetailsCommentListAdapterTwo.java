/*
 * Renders the reply rows nested under one comment: name, content, time and avatar. A tap on the
 * avatar opens the viewer's own user center or another user's center. Level 2 replies also name
 * the user they answer.
 */
package com.hl.chat.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.beanv2.CommentDyAllBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class DynamicDetailsCommentListAdapterTwo extends BaseQuickAdapter<CommentDyAllBean.DataBean.DataBean2.SonBean, BaseViewHolder> {
    public DynamicDetailsCommentListAdapterTwo(int layoutResId) {
        super(layoutResId);
    }

    public DynamicDetailsCommentListAdapterTwo(int layoutResId, List<CommentDyAllBean.DataBean.DataBean2.SonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDyAllBean.DataBean.DataBean2.SonBean item) {
        helper.setText(R.id.item_name, item.getNick())
                .setText(R.id.item_des, item.getContent())
                .setText(R.id.item_time, item.getCreated_at());
        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());

        helper.getView(R.id.iv_head).setOnClickListener(view -> {
            // Uses son_user_id, the replier's own id, to decide between the own profile and the
            // friend profile.
            if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(item.getSon_user_id()))) {
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", ""));
            } else {
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", item.getSon_user_id() + ""));
            }
        });

        // Level 1 writes the same nick again. Level 2 appends the target's name; for example, nick
        // A and to_nick B show "A > B". Any other level keeps the plain nick set above.
        if(item.getLevel()==1){
            helper.setText(R.id.item_name, item.getNick());
        }else if(item.getLevel()==2){
            helper.setText(R.id.item_name,  item.getNick()+" > "+item.getTo_nick());
        }
    }
}
