/*
 * Shows a list of image addresses, loading each one into its preview image with GlideUtils and
 * default request options.
 */
package com.hl.chat.adapter.image;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImagePreviewAdapter(List<String> data) {
        super(R.layout.item_image_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.load(mContext,item,(ImageView) helper.getView(R.id.iv_preview),new RequestOptions());
        // Registers the image as a child view, so a tap reaches the adapter's item-child click
        // listener along with the row position.
        helper.addOnClickListener(R.id.iv_preview);
    }
}
