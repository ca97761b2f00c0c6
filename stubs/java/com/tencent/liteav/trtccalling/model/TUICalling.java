// Stand-in for TUICalling (com.tencent.liteav.trtccalling.model.TUICalling), written from this app's calls.
package com.tencent.liteav.trtccalling.model;

public interface TUICalling {

    enum Type {
        AUDIO, VIDEO
    }

    enum Role {
        CALL, CALLED
    }

    interface TUICallingListener {
        void onCallStart(String[] userIDs, Type type, Role role);

        /** totalTime: the call's length in seconds. */
        void onCallEnd(String[] userIDs, Type type, Role role, long totalTime);
    }

    void call(String[] userIDs, Type type);

    void hangup();

    void setCallingListener(TUICallingListener listener);
}
