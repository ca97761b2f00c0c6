/*
 * Binds each room entry to a list row: the owner uid, owner name and people count go into text
 * fields, the room background into iv_image, a circle-cropped owner avatar into iv_head, and a sex
 * badge into iv_xb. The avatar and badge are read through item.getUser_info(), so each row needs a
 * user info object.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.RoomListResult;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class FindRoomListAdapterOne extends BaseQuickAdapter<RoomListResult.DataBean.DataBeans, BaseViewHolder> {

    private int dimen;


    public FindRoomListAdapterOne(int layoutResId) {
        super(layoutResId);
    }


    public FindRoomListAdapterOne(int layoutResId, List<RoomListResult.DataBean.DataBeans> data, int dimen) {
        super(layoutResId, data);
        this.dimen = dimen;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListResult.DataBean.DataBeans item) {
        // The room label is the owner uid with an "id:" prefix, and the count gets the 人 suffix,
        // so 12 people shows as "12人".
        helper.setText(R.id.tv_room_name, "id:" + item.getUid())
                .setText(R.id.tv_homeowner, item.getName())
                .setText(R.id.tv_num, item.getPeople_number() + "人");

        ImageView imageView = helper.getView(R.id.iv_head);
        ImageView iv_sex = helper.getView(R.id.iv_xb);
        // Both branches issue a load, so the recycled iv_image gets a request for this row whether
        // or not a background is set.
        if (item.getBackground() != null) {
            GlideUtils.load(mContext, item.getBackground(), helper.getView(R.id.iv_image), new RequestOptions());
        }else {
            GlideUtils.load(mContext, "", helper.getView(R.id.iv_image), new RequestOptions());
        }

        RequestOptions options = RequestOptions.circleCropTransform();
        // The avatar's extension, from AppUtils.getFormatName, picks the decoder. "gif" goes
        // through asGif so the avatar animates, and any other value loads as a still image. Both
        // use the circle crop and show gray1 on error.
        String suffixName = AppUtils.getFormatName(item.getUser_info().getAvatar());
        if (suffixName.equals("gif")) {
            Glide.with(mContext)
                    .asGif()
                    .load(item.getUser_info().getAvatar())
                    .error(R.color.gray1)
                    .apply(options)
                    .into(imageView);

        } else {
            Glide.with(mContext)
                    .load(item.getUser_info().getAvatar())
                    .error(R.color.gray1)
                    .apply(options)
                    .into(imageView);
        }

        // Sex 1 gets the male icon on bg_shape_30. Every other value, including 0, gets the female
        // icon on bg_shape_31.
        if (item.getUser_info().getSex() == 1) {
            iv_sex.setImageResource(R.drawable.iv_nan);
            iv_sex.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_30));
        } else {
            iv_sex.setImageResource(R.drawable.iv_nv);
            iv_sex.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_31));
        }
        if (item.getBackground()!=null)
        GlideUtils.load(mContext, item.getBackground(), helper.getView(R.id.iv_image), new RequestOptions());
    }
}
