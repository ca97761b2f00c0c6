/*
 * A Runnable that holds a package-name array and a Context; run walks the array in order, fetches
 * each named package's info with its services through PrivacyProxyCall, and passes each package
 * found to MiPushClient.awakePushServiceByPackageInfo.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yl.lib.privacy_proxy.PrivacyProxyCall;

// Wakes the push service of each listed package that is installed.
final class PackageAwakeTask
  implements Runnable
{
  final String[] packageNames;
  final Context context;
  
  PackageAwakeTask(String[] packageNames, Context context)
  {
    this.packageNames = packageNames;
    this.context = context;
  }
  
  @Override
  public void run()
  {
    // An exception anywhere, including from a null array or context, ends the whole loop, so the
    // packages after the failing one are not tried.
    try
    {
      String[] names = this.packageNames;
      int count = names.length;
      for (int i = 0; i < count; i++)
      {
        String packageName = names[i];
        // Null or empty entries are skipped without a lookup.
        if (!TextUtils.isEmpty(packageName))
        {
          PackageManager packageManager = this.context.getPackageManager();
          // 4 = PackageManager.GET_SERVICES
          PackageInfo packageInfo;
          try
          {
            packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(packageManager, packageName, 4);
          }
          catch (PackageManager.NameNotFoundException e)
          {
            // A package that is not installed is skipped.
            packageInfo = null;
          }
          if (packageInfo != null) {
            MiPushClient.awakePushServiceByPackageInfo(this.context, packageInfo);
          }
        }
      }
    }
    catch (Throwable e)
    {
      com.xiaomi.a.a.a.c.a(e);
    }
  }
}
