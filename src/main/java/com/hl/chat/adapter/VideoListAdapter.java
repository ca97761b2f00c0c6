/*
 * Binds each video entry to a card with its title, duration in seconds, an income label built from
 * its category, and a rounded cover image. The image path is relative and is prefixed with
 * Constants.URL before Glide loads it.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.model.VideoListResult;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoListResult.DataDTO, BaseViewHolder> {

    public VideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VideoListAdapter(int layoutResId, @Nullable List<VideoListResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListResult.DataDTO item) {
        helper.setText(R.id.tv_title, item.getVideo_name())
                .setText(R.id.tv_time, item.getTime() + "s")
                .setText(R.id.tv_income, "收益" + item.getCategory());
        // The corner radius is 8dp converted to pixels, so the rounding looks the same on any
        // screen density.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 8)));
        GlideUtils.load(mContext, Constants.URL + item.getImage(), (ImageView) helper.getView(R.id.iv_image), myOptions);
    }
}
