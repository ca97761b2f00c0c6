// Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.util.ToastUtil), written from this app's calls.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

/** Shows a real Toast on the main thread, with TUIConfig's context or else the running application. */
public class ToastUtil {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        Context context = TUIConfig.getAppContext();
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                context = null;
            }
        }
        if (context == null) {
            Log.w("ToastUtil", "no context for " + message);
            return;
        }
        final Context ctx = context;
        Runnable r = () -> Toast.makeText(ctx, message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }
}
