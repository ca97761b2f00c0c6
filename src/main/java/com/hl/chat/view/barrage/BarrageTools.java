/*
 * Converts dp to pixels and reads the screen width in pixels.
 */
package com.hl.chat.view.barrage;

import android.content.Context;

/**
 * Sizes used by the voice barrage.
 */
public class BarrageTools {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives 8.75,
     * which becomes 8.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
