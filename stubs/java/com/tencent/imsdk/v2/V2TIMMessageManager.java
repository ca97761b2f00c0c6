// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMMessageManager), written from this app's calls.
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** The messages the user sent to the logged-in user count as read from now on. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                manager.error(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            manager.getConversationManager().markRead(manager.getLoginUser(), userID);
        }
        manager.success(callback);
    }
}
