// Stand-in for TUIKit TUISearch (com.tencent.qcloud.tuikit.tuisearch.TUISearchService), written from this app's calls.
package com.tencent.qcloud.tuikit.tuisearch;

import android.content.Context;
import android.util.Log;

/** Keeps the application context; there is no cloud service to register with. */
public class TUISearchService {
    private static Context appContext;

    public void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        Log.i("TUISearchService", "init");
    }

    public static Context getAppContext() {
        return appContext;
    }
}
