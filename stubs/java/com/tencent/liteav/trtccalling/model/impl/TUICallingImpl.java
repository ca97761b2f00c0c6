// Stand-in for TUICalling's implementation (com.tencent.liteav.trtccalling.model.impl), written from this app's calls.
package com.tencent.liteav.trtccalling.model.impl;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.tencent.liteav.trtccalling.model.TUICalling;

/** A local call: call() starts it, hangup() ends it and reports its length to the listener. No audio. */
public class TUICallingImpl implements TUICalling {
    private static final String TAG = "TUICallingImpl";
    private static TUICallingImpl instance;

    private final Context context;
    private TUICallingListener listener;
    private String[] userIDs;
    private Type type;
    private Role role;
    private long startMs;

    private TUICallingImpl(Context context) {
        this.context = context;
    }

    public static synchronized TUICallingImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TUICallingImpl(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void setCallingListener(TUICallingListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(String[] userIDs, Type type) {
        if (userIDs == null || userIDs.length == 0 || isCalling()) {
            Log.w(TAG, "call ignored: " + (isCalling() ? "already in a call" : "no user"));
            return;
        }
        this.userIDs = userIDs.clone();
        this.type = type;
        // Role is always CALL in this stub because it never receives an incoming call. TUICalling
        // also reports calls the user is invited to, with Role.CALLED.
        this.role = Role.CALL;
        this.startMs = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onCallStart(this.userIDs, type, role);
        }
    }

    @Override
    public void hangup() {
        if (!isCalling()) {
            return;
        }
        long seconds = (SystemClock.elapsedRealtime() - startMs) / 1000;
        String[] ids = userIDs;
        userIDs = null;
        if (listener != null) {
            listener.onCallEnd(ids, type, role, seconds);
        }
    }

    public boolean isCalling() {
        return userIDs != null;
    }

    public String[] getUserIDs() {
        return userIDs == null ? null : userIDs.clone();
    }

    public Type getType() {
        return type;
    }

    public Role getRole() {
        return role;
    }
}
