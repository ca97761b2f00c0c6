/*
 * Shows one line per comment, with the user name, the content and the commenter's avatar. Tapping
 * an avatar opens UserCenterActivity when the stored uid matches the comment's uid, and otherwise
 * FriendUserCenterActivity for that uid. setShowOnlyThree and setShowOnlyCount can cap the number
 * of rows, which getItemCount enforces.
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
import com.hl.chat.beanv2.BiaoBaiListBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class BiaobaiCommentListAdapter extends BaseQuickAdapter<BiaoBaiListBean.DataBean.DataBean2.CommentPartBean, BaseViewHolder> {
    public BiaobaiCommentListAdapter(int productId) {
        super(productId);
    }

    public BiaobaiCommentListAdapter(int layoutResId, List<BiaoBaiListBean.DataBean.DataBean2.CommentPartBean> data) {
        super(layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, BiaoBaiListBean.DataBean.DataBean2.CommentPartBean item) {

        helper.setText(R.id.item_name, item.getUser_info().getName() + ": " + item.getContent());
        GlideUtils.load(mContext, item.getUser_info().getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());


        helper.getView(R.id.iv_head).setOnClickListener(view -> {
            // The stored uid is compared as a string against the comment's uid turned to text. The
            // own-profile intent passes an empty uid.
            if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(item.getUid()))) {
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", ""));
            } else {
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", "" + item.getUid()));
            }
        });

    }


    //创建一个是否只展示三条数据的标识
    private boolean mIsShowOnlyThree;
    /**
     * The upper bound on rows, used only while mIsShowOnlyThree is true; it defaults to 3.
     */
    private int mCount = 3;

    public void setShowOnlyThree(boolean isShowOnlyThree) {
        setShowOnlyCount(isShowOnlyThree, 3);
    }

    public void setShowOnlyCount(boolean isShowOnlyThree, int count) {
        this.mIsShowOnlyThree = isShowOnlyThree;
        this.mCount = count;
        // A full refresh is needed because the row count reported by getItemCount depends on these
        // two fields.
        notifyDataSetChanged();
    }

    //只展示部分数据时，条目数不超过mCount
    @Override
    public int getItemCount() {
        // Example: with 10 comments and the cap on at 3, 3 rows show; with 2 comments, 2 rows
        // show; with the cap off, all 10 show.
        return mIsShowOnlyThree ? Math.min(super.getItemCount(), mCount) : super.getItemCount();
    }


}
