/*
 * Binds a shop row with its name, main business, address, phone and image. Taps on the navigate
 * and phone controls go to the adapter's child-click listener, which handles those actions.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.model.HomeShopResult;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class BusinessListAdapter extends BaseQuickAdapter<HomeShopResult.DataDTO, BaseViewHolder> {

    public BusinessListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BusinessListAdapter(int layoutResId, @Nullable List<HomeShopResult.DataDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeShopResult.DataDTO item) {
        helper.setText(R.id.tv_name, item.getShop_name())
                .setText(R.id.tv_des, item.getMajor())
                .setText(R.id.tv_location, "地址：" + item.getDetail_address())
                .setText(R.id.tv_phone, "电话：" + item.getShop_phone())

                .addOnClickListener(R.id.tv_daohang)
                .addOnClickListener(R.id.tv_phone_num);

        // The shop image path is appended to Constants.URL, so the item holds a path relative to
        // that base rather than a full address.
        GlideUtils.load(mContext, Constants.URL + item.getShop_image(), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());

    }
}
