// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), written from this app's calls.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    /** Called after setSelfInfo changed the logged-in user's profile. */
    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
