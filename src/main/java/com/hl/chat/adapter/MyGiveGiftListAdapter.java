/*
 * Binds a gift row showing the name, an "X" followed by the amount, and the gift image loaded
 * through GlideUtils. The image container is always shown and the SVGA view is always hidden. Each
 * bind also installs an HTTP response cache in an "svga" folder under the app's external files
 * directory.
 */
package com.hl.chat.adapter;

import android.net.http.HttpResponseCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.BodyOtherHomeBean;
import com.hl.chat.utils.GlideUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MyGiveGiftListAdapter extends BaseQuickAdapter<BodyOtherHomeBean.DataBean.GiftGivBean, BaseViewHolder> {
    public MyGiveGiftListAdapter(int idRes) {
        super(idRes);
    }


    /**
     * Fixes the layout to the gift-list item, so only the data is supplied.
     */
    public MyGiveGiftListAdapter(List<BodyOtherHomeBean.DataBean.GiftGivBean> data) {
        super(R.layout.item_select_gift_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyOtherHomeBean.DataBean.GiftGivBean item) {


        helper.setText(R.id.tv_name, item.getName())

                .setText(R.id.tv_money, "X" + item.getAmount());
        ImageView iv_image = helper.getView(R.id.iv_image);

        RelativeLayout relative_image = helper.getView(R.id.relative_image);
        SVGAImageView mSvga = helper.getView(R.id.mSvga);
        // HttpResponseCache.install sets the process-wide cache used by HttpURLConnection, with
        // 1024 * 1024 * 128 = 134,217,728 bytes as its maximum size. An IOException only prints
        // its trace, so the row still binds.
        try {
            String versi = "svga";
            File cacheDir = new PrivacyFile(mContext.getExternalFilesDir(null), versi);
            HttpResponseCache.install(cacheDir, 1024 * 1024 * 128);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The visibilities are set on every bind, so a recycled row always shows the static image
        // and never the SVGA view.
        relative_image.setVisibility(View.VISIBLE);
        mSvga.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions();
        GlideUtils.load(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_image), options);


    }


}
