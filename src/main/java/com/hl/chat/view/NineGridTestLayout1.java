/*
 * A nine-picture grid that loads its pictures with Glide, like the rounded variant but with a
 * fixed size for a single picture. Once a single picture has loaded, its view is given a fixed
 * 20x20 layout size, whatever the picture's own width and height. Grids with several pictures use
 * the plain GlideUtils load. Taps on pictures are ignored because onClickImage has an empty body.
 */
package com.hl.chat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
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
public class NineGridTestLayout1 extends NineGridLayout {
    /**
     * 宽高大于这个比例的是长图,短图
     */
    protected static final int MAX_W_H_RATIO = 3;

    public NineGridTestLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridTestLayout1(Context context) {
        super(context);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, final String url, final int parentWidth) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false keeps Glide's default failure handling, which leaves the
                        // gray placeholder in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Unlike the other grid, this does not read the drawable's size and
                        // applies no corner transform.
                        int newW= 20;
                        int newH= 20;


                        setOneImageLayoutParams(imageView, newW, newH);

                        // Returning false lets Glide still draw the resource into imageView after
                        // the size is set.
                        return false;
                    }
                })
                .placeholder(R.color.gray1)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        GlideUtils.load(MyApplication.getContext(), url, imageView, new RequestOptions());
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList) {

    }

}
