/*
 * Loads each banner image into its view with Glide. It sets the scale type first and rounds the
 * corners when a radius is given; failed loads show a gray colour.
 */
package com.hl.chat.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages loaded with Glide, in the given scale type and with corners rounded by
 * cornerRadius pixels (0 for square corners).
 */
public class GlideImageLoader extends ImageLoader {

    private final ImageView.ScaleType scaleType;
    private final int cornerRadius;

    public GlideImageLoader(ImageView.ScaleType scaleType, int cornerRadius) {
        this.scaleType = scaleType;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(scaleType);
        // A radius of zero or less uses plain options, so no corner transform is applied.
        RequestOptions options = cornerRadius > 0
                ? RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)) : new RequestOptions();
        Glide.with(context).load(path).apply(options).error(R.color.gray1).into(imageView);
    }
}
