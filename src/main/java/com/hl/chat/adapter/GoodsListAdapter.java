/*
 * Shows the shop goods grid. Each row gets the title, monthly sales, price and a rounded main
 * image, with the image height computed from the screen width. Tapping the row opens
 * GoodsDetailsActivity with the goods id and area.
 */
package com.hl.chat.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.activity.GoodsDetailsActivity;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.model.HomeGoodsList;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

/**
 * @Description 商城列表
 */
public class GoodsListAdapter extends BaseQuickAdapter<HomeGoodsList, BaseViewHolder> {

    public GoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public GoodsListAdapter(int layoutResId, List<HomeGoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsList item) {
        // Sales get the 月销 prefix and the price gets the ¥ prefix, so a cost price of 25 shows as
        // "¥25".
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sale_num, "月销" + item.getSell_num())
                .setText(R.id.tv_price, "¥" + item.getCost_price());
        ImageView imageView = helper.getView(R.id.iv_goods_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Height is the width from DensityUtil.getWith minus three 10 dp gaps, halved, which fits
        // two columns. At 1080 px wide, with 10 dp as 30 px, this gives (1080 - 90) / 2 = 495 px.
        layoutParams.height = (DensityUtil.getWith() - DensityUtil.dp2px(mContext, 10) * 3) / 2;
        imageView.setLayoutParams(layoutParams);
        RelativeLayout relativeLayout = helper.getView(R.id.rl);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                // From Lollipop on, the image is a shared element named "image" in a scene
                // transition, and the cast means mContext must be an Activity. Older versions
                // start the same intent without the animation. Both paths pass goods_id as a
                // String and the area under "type".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Bundle bd = new Bundle();
                    bd.putString("goods_id", item.getId() + "");
                    bd.putInt("type",item.getArea());
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtras(bd),
                            ActivityOptions.makeSceneTransitionAnimation((Activity) mContext,
                                    imageView, "image").toBundle());

                } else {
                    Bundle bd = new Bundle();
                    bd.putString("goods_id", item.getId() + "");
                    bd.putInt("type",item.getArea());

                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtras(bd));
                }
            }
        });

        // Corners are rounded by 8 dp, and the main image path is appended to Constants.URL to
        // form the full address.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 8)));

        GlideUtils.load(mContext, Constants.URL + item.getZhutu(), helper.getView(R.id.iv_goods_image), options);

    }
}
