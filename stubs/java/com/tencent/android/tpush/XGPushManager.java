// Stand-in for Tencent TPNS push (com.tencent.android.tpush), written from this app's calls.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Registration with the push service, which is not reachable here: the token is made on this device. */
public class XGPushManager {

    /** Answers onSuccess(token, 0) on the main thread; the token stays the same for this install. */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = XGPushConfig.createToken(context);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }
}
