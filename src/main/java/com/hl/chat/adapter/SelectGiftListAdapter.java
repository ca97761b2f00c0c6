/*
 * Binds gift grid cells for GiftListResult items: name, price, image, and a VIP mark driven by one
 * adapter-wide type string. A cell whose check flag is set gets a highlighted background and an
 * enlarged, animated image. Every bind also installs an HTTP response cache and sets the container
 * to a fixed height.
 */
package com.hl.chat.adapter;

import android.net.http.HttpResponseCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.IOException;
import java.util.List;

public class SelectGiftListAdapter extends BaseQuickAdapter<GiftListResult.DataDTO, BaseViewHolder> {
    private int curIndex;
    private int pageSize;
    /**
     * "1" shows the VIP mark on every cell, and any other value hides it.
     */
    private String type;//是否VIP

    public SelectGiftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * type is compared in convert, so it must be non-null. Only this constructor sets it.
     */
    public SelectGiftListAdapter(int layoutResId, List<GiftListResult.DataDTO> data, int curIndex, int pageSize, String type) {
        super(layoutResId, data);
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListResult.DataDTO item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_money, item.getPrice());

        ImageView ivGiftVip = helper.getView(R.id.iv_gift_vip);
        ImageView ivGiftJb = helper.getView(R.id.iv_gift_jb);
        if (type.equals("1"))
            ivGiftVip.setVisibility(View.VISIBLE);
        else
            ivGiftVip.setVisibility(View.GONE);

        ImageView ivImage = helper.getView(R.id.iv_image);
        SVGAImageView svgaImage = helper.getView(R.id.mSvga);

        try {
            // Installs the default HttpURLConnection response cache in the "http" folder under the
            // app's external files dir, capped at 1024*1024*128 = 134217728 bytes. This happens on
            // every bind. An IOException is only printed, and binding continues.
            HttpResponseCache.install(new PrivacyFile(mContext.getExternalFilesDir(null), "http"), 1024 * 1024 * 128);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivImage.setVisibility(View.VISIBLE);
        GlideUtils.load(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        // A checked cell plays scale_gift_one and keeps a 1.1 scale. The else branch resets the
        // scale to 1, because a holder reused from a checked cell would otherwise stay enlarged.
        if (item.isCheck()) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_gift_one);
            if (ivImage != null) {
                ivImage.startAnimation(animation);
            }
            ivImage.setScaleX(1.1f);
            ivImage.setScaleY(1.1f);
        } else {
            ivImage.setScaleX(1);
            ivImage.setScaleY(1);
        }

        LinearLayout layout2 = helper.getView(R.id.rl);
        layout2.setBackgroundResource(item.isCheck() ? R.drawable.shape_theme_three1 : R.drawable.rb_background);
        //设置整个盒子的大小
        ViewGroup.LayoutParams params = layout2.getLayoutParams();
        // The height is half of 250 dp minus 20 dp, in pixels. At density 2 that is (500 - 40) / 2
        // = 230 px.
        params.height = (DensityUtil.dp2px(mContext, 250) - DensityUtil.dp2px(mContext, 20)) / 2;
        layout2.setLayoutParams(params);
    }
}
