// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport), written from this app's calls. Nothing uploads.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static Context context;
    private static String appId;
    private static boolean debug;

    /** Keeps the settings; crashes are not collected or sent. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }

    public static String getAppID() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static Context getContext() {
        return context;
    }
}
