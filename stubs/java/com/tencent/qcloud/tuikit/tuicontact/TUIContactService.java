// Stand-in for TUIKit TUIContact (com.tencent.qcloud.tuikit.tuicontact.TUIContactService), written from this app's calls.
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;
import android.util.Log;

/** Keeps the application context; there is no cloud service to register with. */
public class TUIContactService {
    private static Context appContext;

    public void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        Log.i("TUIContactService", "init");
    }

    public static Context getAppContext() {
        return appContext;
    }
}
