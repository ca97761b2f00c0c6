// Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.TUIConfig), written from this app's calls.
package com.tencent.qcloud.tuicore;

import android.content.Context;

/** Keeps the application context the TUIKit stand-ins use. */
public class TUIConfig {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        init(context);
    }
}
