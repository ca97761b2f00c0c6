package com.hl.chat.im;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.TUILogin;

/**
 * Start, login and logout of the IM SDK and TUIKit.
 */
public class TUIUtils {

    /**
     * Starts the IM SDK; sdkAppId 0 means the app's {@link GenerateTestUserSig#SDKAPPID}.
     */
    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        return TUILogin.init(context, sdkAppId == 0 ? GenerateTestUserSig.SDKAPPID : sdkAppId,
                config == null ? new V2TIMSDKConfig() : config, listener);
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        TUILogin.login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        TUILogin.logout(callback);
    }
}
