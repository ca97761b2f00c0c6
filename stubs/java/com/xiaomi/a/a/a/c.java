// Stand-in for MiPush's logger (com.xiaomi.a.a.a.c), written from the call in com.xiaomi.mipush.sdk.PackageAwakeTask.
package com.xiaomi.a.a.a;

import android.util.Log;

public class c {

    public static void a(Throwable t) {
        Log.e("MiPush", "error", t);
    }
}
