package com.hl.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;

/**
 * Glide loads used across the app. A load for an activity that is already finishing is skipped,
 * since Glide refuses those.
 */
public class GlideUtils {

    /**
     * Loads url (a URL, path, Uri or resource) with the given options; a failed load shows gray1.
     */
    public static void load(Context context, Object url, ImageView imageView, RequestOptions options) {
        if (imageView == null || !isUsable(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(options == null ? new RequestOptions() : options)
                .error(R.color.gray1)
                .into(imageView);
    }

    /**
     * Like load, but always fetches the current image (no memory or disk cache) and without the
     * cross-fade, for pictures that change under the same address (goods SKU images).
     */
    public static void load1(Context context, Object url, ImageView imageView, RequestOptions options) {
        if (imageView == null || !isUsable(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(options == null ? new RequestOptions() : options)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .error(R.color.gray1)
                .into(imageView);
    }

    /**
     * False for a null context or one whose activity is finishing or destroyed.
     */
    static boolean isUsable(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
