/*
 * Loads image URLs into a grid of thumbnails with rounded corners. Each image's height is derived
 * from the width that DensityUtil.getWith reports, after removing spacing for three columns.
 */
package com.hl.chat.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class MyXiangceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyXiangceAdapter(List<String> data) {
        super(R.layout.item_my_xiangce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivBanner = helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
        int colimit = 3;
        // Four 8dp gaps surround three columns. At a width of 1080px and 8dp = 24px, the height is
        // (1080 − 96) / 3 = 328, and integer division drops any remainder.
        layoutParams.height = (DensityUtil.getWith() - DensityUtil.dp2px(mContext, 8) * (colimit + 1)) / colimit;
        ivBanner.setLayoutParams(layoutParams);
        // The 10dp corner radius is converted to pixels so it looks the same at every screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 10)));
        GlideUtils.load(mContext, item, helper.getView(R.id.iv_image), options);
    }
}
