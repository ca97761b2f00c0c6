package com.hl.chat.liteav.model.impl.base;

import android.util.Log;

/**
 * Log of the voice-room and calling code, under one prefix.
 */
public class TRTCLogger {

    private static final String PREFIX = "TRTC-";

    public static void i(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }
}
