// Stand-in for Tencent TPNS push (com.tencent.android.tpush), written from this app's calls.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Push settings: each setter keeps its value; the token is made once per install and kept. */
public class XGPushConfig {
    private static final String PREFS = "tpush_stand_in";
    private static boolean autoInit = true;
    private static boolean debug;
    private static boolean otherPush;
    private static boolean showInMsg;
    private static boolean pullUpOtherApp;
    private static String miPushAppId, miPushAppKey, oppoPushAppId, oppoPushAppKey;

    public static void setAutoInit(boolean enable) {
        autoInit = enable;
    }

    public static boolean isAutoInit() {
        return autoInit;
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static boolean isOtherPushEnabled() {
        return otherPush;
    }

    public static void enableShowInMsg(Context context, boolean enable) {
        showInMsg = enable;
    }

    public static boolean isShowInMsgEnabled() {
        return showInMsg;
    }

    public static void enablePullUpOtherApp(Context context, boolean enable) {
        pullUpOtherApp = enable;
    }

    public static boolean isPullUpOtherAppEnabled() {
        return pullUpOtherApp;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static String getMiPushAppId(Context context) {
        return miPushAppId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static String getMiPushAppKey(Context context) {
        return miPushAppKey;
    }

    public static void setOppoPushAppId(Context context, String appId) {
        oppoPushAppId = appId;
    }

    public static String getOppoPushAppId(Context context) {
        return oppoPushAppId;
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        oppoPushAppKey = appKey;
    }

    public static String getOppoPushAppKey(Context context) {
        return oppoPushAppKey;
    }

    /** The token from registerPush, or "" before the first registration. */
    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    static synchronized String createToken(Context context) {
        String token = getToken(context);
        if (token.isEmpty()) {
            // The token is a dashless random UUID of 32 hex characters made on the device, where
            // the real SDK receives its token from the push servers.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("token", token).apply();
        }
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
