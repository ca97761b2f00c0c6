/*
 * Lists rooms. Each row shows the owner's uid after an "id:" label, the room name, and the
 * headcount followed by "人". It also shows the owner's avatar cropped to a circle, a gender icon
 * and the room's background image.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.RoomListResult;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class FindRoomListAdapter extends BaseQuickAdapter<RoomListResult.DataBean.DataBeans, BaseViewHolder> {
    private int dimen;

    public FindRoomListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FindRoomListAdapter(int layoutResId, List<RoomListResult.DataBean.DataBeans> data, int dimen) {
        super(layoutResId, data);
        this.dimen = dimen;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListResult.DataBean.DataBeans item) {
        // The uid and people count become text by joining strings; for example, people_number 5
        // shows "5人".
        helper.setText(R.id.tv_room_name, "id:" + item.getUid())
                .setText(R.id.tv_homeowner, item.getName())
                .setText(R.id.tv_num, item.getPeople_number() + "人");

        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_xb = helper.getView(R.id.iv_xb);

        RequestOptions options = RequestOptions.circleCropTransform();
        // The owner avatar's file extension decides between an animated GIF load and a still
        // image. Both are cropped to a circle and show gray1 on error.
        if (AppUtils.getFormatName(item.getUser_info().getAvatar()).equals("gif")) {
            Glide.with(mContext).asGif().load(item.getUser_info().getAvatar()).error(R.color.gray1).apply(options).into(iv_head);
        } else {
            Glide.with(mContext).load(item.getUser_info().getAvatar()).error(R.color.gray1).apply(options).into(iv_head);

        }

        // Sex 1 gives the male icon and its background. Any other value gives the female icon and
        // background.
        if (item.getUser_info().getSex() == 1) {
            iv_xb.setImageResource(R.drawable.iv_nan);
            iv_xb.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_30));
        } else {
            iv_xb.setImageResource(R.drawable.iv_nv);
            iv_xb.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_31));
        }

        // With no background URL, any pending Glide request is cleared and the drawable removed,
        // so a recycled row does not keep another room's image.
        if (item.getBackground() != null) {
            GlideUtils.load(mContext, item.getBackground(), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        } else {
            ImageView iv_image = helper.getView(R.id.iv_image);
            Glide.with(mContext).clear(iv_image);
            iv_image.setImageDrawable(null);
        }
    }
}
