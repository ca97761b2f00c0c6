// Stand-in for TUIKit TUIConversation (com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService), written from this app's calls.
package com.tencent.qcloud.tuikit.tuiconversation;

import android.content.Context;
import android.util.Log;

/** Keeps the application context; there is no cloud service to register with. */
public class TUIConversationService {
    private static Context appContext;

    public void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        Log.i("TUIConversationService", "init");
    }

    public static Context getAppContext() {
        return appContext;
    }
}
