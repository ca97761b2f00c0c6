// Stand-in for PrivacySentry (com.yl.lib), written from this app's calls.
package com.yl.lib.privacy_proxy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/** Privacy-sensitive framework calls, each passed straight to the framework method it wraps. */
public class PrivacyProxyCall {

    public static class Proxy {

        public static PackageInfo getPackageInfo(PackageManager manager, String packageName, int flags)
                throws PackageManager.NameNotFoundException {
            return manager.getPackageInfo(packageName, flags);
        }

        /** Settings.Secure.getString, e.g. for "android_id". */
        public static String getString(ContentResolver resolver, String name) {
            return Settings.Secure.getString(resolver, name);
        }

        public static void setPrimaryClip(ClipboardManager manager, ClipData clip) {
            manager.setPrimaryClip(clip);
        }
    }
}
