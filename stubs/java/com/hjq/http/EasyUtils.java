// Stand-in for EasyHttp (com.hjq.http), written from this app's calls.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

public final class EasyUtils {
    private EasyUtils() {
    }

    /** Runs r on the main thread (posted, also when called from it). */
    public static void runOnUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
