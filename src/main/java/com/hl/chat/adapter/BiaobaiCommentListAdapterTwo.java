/*
 * Binds one reply row in a comment thread. It fills in the name, text and time, loads the avatar,
 * and sends taps on the reply control to the adapter's child-click listener. When the row's level
 * is 2, the name shows the target with a " > " arrow.
 */
package com.hl.chat.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.beanv2.CommentAllListBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class BiaobaiCommentListAdapterTwo extends BaseQuickAdapter<CommentAllListBean.DataBean.DataBean2.SonBean, BaseViewHolder> {

    public BiaobaiCommentListAdapterTwo(int layoutResId) {
        super(layoutResId);
    }

    public BiaobaiCommentListAdapterTwo(int layoutResId, @Nullable List<CommentAllListBean.DataBean.DataBean2.SonBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentAllListBean.DataBean.DataBean2.SonBean item) {
        helper.setText(R.id.item_name, item.getNick())
        .setText(R.id.item_des, item.getContent())
        .setText(R.id.item_time, item.getCreated_at())

        .addOnClickListener(R.id.tv_hf_2)
        ;

        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());
        // Compares the uid stored in preferences with this reply's author id as text. If they
        // match, the current user's own centre opens with an empty uid. Otherwise the friend
        // centre opens with the author's id.
        helper.getView(R.id.iv_head).setOnClickListener(view -> {
            if (SPUtils.get(mContext,"uid","").equals(String.valueOf(item.getSon_user_id()))){
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class)
                        .putExtra("uid", "")
                        .putExtra("name", item.getNick()));
            }else {
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class)
                        .putExtra("uid", "" + item.getSon_user_id())
                        .putExtra("name", item.getNick()));
            }
        });

        // Level 1 shows just the nick. Level 2 shows "nick > to_nick". Any other level keeps the
        // nick already set above.
        if (item.getLevel() == 1){
            helper.setText(R.id.item_name, item.getNick());
        }else if (item.getLevel() == 2){
            helper.setText(R.id.item_name, item.getNick() + " > " + item.getTo_nick());

        }
    }
}
