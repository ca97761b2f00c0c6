// Stand-in for MiPush (com.xiaomi.mipush.sdk.MiPushClient), written from the call in PackageAwakeTask.
package com.xiaomi.mipush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

public class MiPushClient {

    /**
     * Wakes the push service of an installed package: starts the services of that package whose
     * name ends in "PushService" (the package info must be fetched with GET_SERVICES).
     */
    public static void awakePushServiceByPackageInfo(Context context, PackageInfo packageInfo) {
        if (packageInfo == null || packageInfo.services == null) return;
        for (ServiceInfo service : packageInfo.services) {
            if (service.name == null || !service.name.endsWith("PushService")) continue;
            Intent intent = new Intent().setComponent(new ComponentName(packageInfo.packageName, service.name));
            Log.i("MiPush", "awake " + intent.getComponent() + ": " + context.startService(intent));
        }
    }
}
