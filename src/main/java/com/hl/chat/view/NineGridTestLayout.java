/*
 * Shows the pictures of a nine-picture grid with Glide, and forwards taps on a picture to a
 * listener that callers can set. When there is a single picture, its view is resized only after
 * Glide has loaded it. The size is picked from three bands of the loaded drawable's
 * height-to-width shape: very tall, wider than tall, or in between. Grids with several pictures go
 * through the plain GlideUtils load instead.
 */
package com.hl.chat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

/**
 * 九宫
 */
public class NineGridTestLayout extends NineGridLayout {
    /**
     * 宽高大于这个比例的是长图,短图
     */
    protected static final int MAX_W_H_RATIO = 3;

    /**
     * Stays null until setOnImageClickListener is called, and taps are dropped while it is null.
     */
    private OnImageClickListener onImageClickListener;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridTestLayout(Context context) {
        super(context);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, final String url, final int parentWidth) {

        // The 16 is a corner radius in pixels, applied as a bitmap transform to the single picture
        // only.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
        Glide.with(MyApplication.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false leaves the failure to Glide's normal handling, so the
                        // gray placeholder stays on screen.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Example with parentWidth 900: a 100x400 image has 400 > 300, so it is
                        // long and gets 450x750. A 400x200 image is wider than tall and gets
                        // 600x400. A 300x300 image gets 450x450.
                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();

                        int newW;
                        int newH;
                        if (h > w * MAX_W_H_RATIO) {//h:长图，要显示的图片处理
                            newW = parentWidth / 2;
                            newH = newW * 5 / 3;
                        } else if (h < w) {//w:全景图，要显示的图片处理
                            newW = parentWidth * 2 / 3;
                            newH = newW * 2 / 3;
                        } else {//正常图片
                            newW = parentWidth / 2;
                            newH = newW * h / w;

                        }
                        // This runs before Glide puts the drawable into the view, so the view
                        // already has its new size when the picture appears.
                        setOneImageLayoutParams(imageView, newW, newH);

                        // Returning false lets Glide go on and set the drawable on imageView.
                        return false;
                    }
                })
                .placeholder(R.color.gray1)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

        // The load is asynchronous, so this returns before the listener has set any size.
        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        GlideUtils.load(MyApplication.getContext(), url, imageView, new RequestOptions());
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList) {
        if (null != onImageClickListener) {
            onImageClickListener.onImageClick(i, url, urlList);
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }


    /**
     * The listener receives the tapped index, its URL and the whole list of URLs.
     */
    public interface OnImageClickListener {
        void onImageClick(int i, String url, List<String> urlList);
    }
}
