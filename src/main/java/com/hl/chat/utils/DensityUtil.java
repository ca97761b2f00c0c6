package com.hl.chat.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to whole pixels, rounded; a positive size never rounds down to 0.
     */
    public static int dp2px(Context context, float dp) {
        float density = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
        int px = (int) (dp * density + 0.5f);
        return (px == 0 && dp > 0) ? 1 : px;
    }

    /**
     * Screen width in pixels.
     */
    public static int getWith() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
