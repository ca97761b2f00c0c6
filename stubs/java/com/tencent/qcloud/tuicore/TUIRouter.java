// Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.TUIRouter), written from this app's calls.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Maps an activity's simple class name to the activity declared in the app's manifest. */
public class TUIRouter {
    private static final String TAG = "TUIRouter";
    private static final Map<String, String> routes = new HashMap<>();

    public static synchronized void init(Context context) {
        TUIConfig.init(context);
        routes.clear();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    routes.put(a.name.substring(a.name.lastIndexOf('.') + 1), a.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
    }

    public static synchronized String getActivityClassName(String name) {
        return routes.get(name);
    }
}
