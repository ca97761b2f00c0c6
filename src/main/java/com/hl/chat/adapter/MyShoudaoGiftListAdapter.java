/*
 * Binds a received-gift row showing the name, an "X" followed by the amount, and the gift image
 * through GlideUtils. The image container and the image view are always shown and the SVGA view is
 * hidden. Each bind also installs an HTTP response cache in an "http" folder under the app's
 * external files directory.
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

public class MyShoudaoGiftListAdapter extends BaseQuickAdapter<BodyOtherHomeBean.DataBean.AcceptGiftBean, BaseViewHolder> {
    public MyShoudaoGiftListAdapter(int idRes) {
        super(idRes);
    }


    /**
     * Fixes the layout to the shared gift-list item, so only the data is supplied.
     */
    public MyShoudaoGiftListAdapter(List<BodyOtherHomeBean.DataBean.AcceptGiftBean> data) {
        super(R.layout.item_select_gift_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyOtherHomeBean.DataBean.AcceptGiftBean item) {


        helper.setText(R.id.tv_name, item.getName())

                .setText(R.id.tv_money, "X" + item.getAmount());
        ImageView iv_image = helper.getView(R.id.iv_image);

        RelativeLayout relative_image = helper.getView(R.id.relative_image);
        SVGAImageView mSvga = helper.getView(R.id.mSvga);

        // HttpResponseCache.install sets the process-wide HttpURLConnection cache, capped at 1024
        // * 1024 * 128 = 134,217,728 bytes. An IOException is only printed, and binding continues.
        try {
            String versi = "http";
            File cacheDir = new PrivacyFile(mContext.getExternalFilesDir(null), versi);
            HttpResponseCache.install(cacheDir, 1024 * 1024 * 128);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Unlike the given-gift rows, iv_image is also forced visible. A recycled row always shows
        // the static image and never the SVGA view.
        relative_image.setVisibility(View.VISIBLE);
        iv_image.setVisibility(View.VISIBLE);
        mSvga.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions();
        GlideUtils.load(mContext,item.getImage(),(ImageView)helper.getView(R.id.iv_image),options);




    }


}
