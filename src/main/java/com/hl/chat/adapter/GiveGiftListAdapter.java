/*
 * Shows each GiftLstBean of a BiaobaiListResult as one image in iv_image, choosing the still
 * picture or the effects picture per gift.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.BiaobaiListResult;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class GiveGiftListAdapter extends BaseQuickAdapter<BiaobaiListResult.DataBean.GiftLstBean, BaseViewHolder> {
    public GiveGiftListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public GiveGiftListAdapter(int layoutResId, List<BiaobaiListResult.DataBean.GiftLstBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiaobaiListResult.DataBean.GiftLstBean item) {
        // is_effects 0 loads the plain image. Any other value, for example 1, loads effects_image
        // instead, so gifts with effects show their effects picture.
        if (item.getIs_effects() == 0) {
            GlideUtils.load(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        } else {
            GlideUtils.load(mContext, item.getEffects_image(), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        }
    }
}
