// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.TUIChatService), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;
import android.util.Log;

/** Keeps the application context; there is no cloud service to register with. */
public class TUIChatService {
    private static Context appContext;

    public void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        Log.i("TUIChatService", "init");
    }

    public static Context getAppContext() {
        return appContext;
    }
}
