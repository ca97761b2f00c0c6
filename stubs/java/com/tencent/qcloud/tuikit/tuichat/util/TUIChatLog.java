// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {
    public static void i(String tag, String msg) {
        Log.i("TUIChat-" + tag, msg);
    }
}
