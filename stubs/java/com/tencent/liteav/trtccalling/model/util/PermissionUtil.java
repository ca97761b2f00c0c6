// Stand-in for TUICalling (com.tencent.liteav.trtccalling.model.util.PermissionUtil), written from this app's calls.
package com.tencent.liteav.trtccalling.model.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtil {

    /** Whether the app may draw its call screen over other apps (the floating-window permission). */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
