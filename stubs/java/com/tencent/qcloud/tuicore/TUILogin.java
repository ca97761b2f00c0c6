// Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.TUILogin), written from this app's calls, over the IM stand-in.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class TUILogin {
    private static int sdkAppId;

    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        TUILogin.sdkAppId = sdkAppId;
        TUIConfig.init(context);
        return V2TIMManager.getInstance().initSDK(context, sdkAppId, config, listener);
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static String getUserId() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** The logged-in user's face URL as last set through setSelfInfo, or null. */
    public static String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().getLocalUserInfo(getUserId());
        return info == null ? null : info.getFaceUrl();
    }

    public static String getNickName() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().getLocalUserInfo(getUserId());
        return info == null ? null : info.getNickName();
    }
}
