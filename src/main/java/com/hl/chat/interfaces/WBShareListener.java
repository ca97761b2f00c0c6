/*
 * Callback passing a Bitmap and a url string to the implementer's WBShare.
 */
package com.hl.chat.interfaces;

import android.graphics.Bitmap;

public interface WBShareListener {
    void WBShare(Bitmap bitmap,String url);
}
