/*
 * Binds the goods lines of an order being submitted: name, price with a currency sign, an "x"
 * quantity, an image with rounded corners and an optional spec line. The text comes straight from
 * the item, apart from the fixed prefixes and the spec label resource.
 */
package com.hl.chat.adapter;

import android.text.TextUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.model.SubmitOrderBean;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class SubmitOrderGoodsListAdapter extends BaseQuickAdapter<SubmitOrderBean.GoodsDTO, BaseViewHolder> {


    public SubmitOrderGoodsListAdapter(int layoutResId, List<SubmitOrderBean.GoodsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderBean.GoodsDTO item) {

        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_price, "¥" + item.getGoods_cny_price())
                .setText(R.id.tv_num, "x" + item.getGoods_num());


        RequestOptions requestOption = RequestOptions
                .bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 8)));
        // The image path from the item is appended to the base URL, and the corner radius of 8dp
        // is first converted to pixels.
        GlideUtils.load(mContext, Constants.URL + item.getGoods_image(), helper.getView(R.id.iv_good), requestOption);


        // TextUtils.isEmpty covers both null and "", and the text is cleared in that case, so a
        // recycled row does not keep another item's spec line.
        if (TextUtils.isEmpty(item.getGoods_atribute())) {
            helper.setText(R.id.tv_goods_attr, "");
        } else {
            helper.setText(R.id.tv_goods_attr, mContext.getResources().getString(R.string.guige) + item.getGoods_atribute());
        }
    }

}
