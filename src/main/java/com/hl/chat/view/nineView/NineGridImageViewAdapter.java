package com.hl.chat.view.nineView;

import android.content.Context;
import android.widget.ImageView;

/**
 * Tells a NineGridImageView how to show one item T: which ImageView to use and how to fill it.
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * Fills imageView with item.
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T item);

    /**
     * The view for one cell: a centre-cropped ImageView.
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
