/*
 * Binds a video comment row with its content and time. When the comment has a user, it also binds
 * the nickname and the avatar, whose path is appended to Constants.URL.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.model.VideoCommentList;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<VideoCommentList.DataDTO, BaseViewHolder> {

    public CommentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CommentListAdapter(int layoutResId, @Nullable List<VideoCommentList.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentList.DataDTO item) {
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreated_at())

        ;

        // Nickname and avatar are set only when a user object exists. With a null user, these two
        // views are not touched in this bind.
        if (item.getUser() != null) {
            helper.setText(R.id.tv_nickname, item.getUser().getNickname())
            ;

            GlideUtils.load(mContext, Constants.URL + item.getUser().getAvatar(), (ImageView) helper.getView(R.id.iv_head_image), new RequestOptions());

        }

    }
}
