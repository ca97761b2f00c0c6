// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMManager), written from this app's calls.
// In-process: login keeps the user, setSelfInfo keeps the profile, messages sent here reach the listeners
// registered here, and groups exist once created or joined here. Callbacks run on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps all IM state in this process under this object's lock: the logged-in user, profiles made
 * on first use, groups with their member sets, and the one-to-one history; results are posted to
 * the main thread. Unlike the real SDK, nothing goes to a server, so a message reaches only the
 * listeners registered in this process.
 */
public class V2TIMManager {
    private static final String TAG = "V2TIMManager";
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10021;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicLong seq = new AtomicLong();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private Context context;
    private int sdkAppID;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.context = context == null ? null : context.getApplicationContext();
        this.sdkAppID = sdkAppID;
        if (listener != null) {
            addIMSDKListener(listener);
            // Reports onConnectSuccess at once, with no onConnecting first; the real SDK reports
            // it only after reaching the server.
            main.post(listener::onConnectSuccess);
        }
        Log.i(TAG, "initSDK appId=" + sdkAppID);
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        // The user signature is only checked for being non-empty, while the real SDK has the
        // server verify it and fails login on a bad one.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            profile(userID);
        }
        Log.i(TAG, "login " + userID);
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        success(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        final V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
        synchronized (this) {
            if (loginUser == null) {
                error(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null) {
                error(callback, ERR_INVALID_PARAMETERS, "info is null");
                return;
            }
            V2TIMUserFullInfo p = profile(loginUser);
            if (info.nickName != null) p.nickName = info.nickName;
            if (info.faceUrl != null) p.faceUrl = info.faceUrl;
            copy.copyFrom(p);
        }
        success(callback);
        for (V2TIMSDKListener l : sdkListeners) {
            main.post(() -> l.onSelfInfoUpdated(copy));
        }
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            error(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) {
                V2TIMUserFullInfo c = new V2TIMUserFullInfo();
                // Any id, even one that never logged in, gives a profile holding just its userID,
                // where the real SDK fetches profiles from the server.
                c.copyFrom(profile(id));
                list.add(c);
            }
        }
        value(callback, list);
    }

    /** Stand-in only: the profile kept in this process for userID (a copy), read synchronously by TUILogin. */
    public synchronized V2TIMUserFullInfo getLocalUserInfo(String userID) {
        if (userID == null) {
            return null;
        }
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.copyFrom(profile(userID));
        return c;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(text, null, userID, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return sendC2CCustomMessage(customData, null, userID, callback);
    }

    /** Stand-in only: a custom message with the text a conversation list shows for it ("[图片]" …). */
    public String sendC2CCustomMessage(byte[] customData, String description, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String id = send(null, customData, userID, null, callback);
        synchronized (this) {
            conversationManager.describe(id, description);
        }
        return id;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        // The priority is ignored here, unlike the real SDK, which sends it with the message.
        return send(text, null, null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(null, customData, null, groupID, callback);
    }

    private String send(String text, byte[] data, String userID, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage m = new V2TIMMessage();
        final V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
        synchronized (this) {
            if (loginUser == null) {
                error(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if ((text == null && data == null) || TextUtils.isEmpty(userID == null ? groupID : userID)) {
                error(callback, ERR_INVALID_PARAMETERS, "empty message or receiver");
                return null;
            }
            if (groupID != null) {
                if (!groups.containsKey(groupID)) {
                    error(callback, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                    return null;
                }
                if (!members.get(groupID).contains(loginUser)) {
                    error(callback, ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
                    return null;
                }
            }
            sender.copyFrom(profile(loginUser));
            m.msgID = loginUser + "-" + System.currentTimeMillis() + "-" + seq.incrementAndGet();
            m.sender = loginUser;
            m.nickName = sender.nickName;
            m.faceUrl = sender.faceUrl;
            m.userID = userID;
            m.groupID = groupID;
            m.timestamp = System.currentTimeMillis() / 1000;
            m.text = text;
            m.customData = data == null ? null : Arrays.copyOf(data, data.length);
            if (groupID == null) {
                conversationManager.record(m);
            }
        }
        value(callback, m);
        // Every registered listener gets the message, the sender's own included; the real SDK
        // raises no onRecv callbacks on the device that sent it.
        for (V2TIMSimpleMsgListener l : msgListeners) {
            main.post(() -> {
                if (groupID == null && text != null) l.onRecvC2CTextMessage(m.msgID, sender, text);
                else if (groupID == null) l.onRecvC2CCustomMessage(m.msgID, sender, m.customData);
                else if (text != null) l.onRecvGroupTextMessage(m.msgID, groupID, sender, text);
                else l.onRecvGroupCustomMessage(m.msgID, groupID, sender, m.customData);
            });
        }
        return m.msgID;
    }

    /** Creates a group owned by the logged-in user; an empty groupID gets a generated one. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        final String id;
        synchronized (this) {
            if (loginUser == null) {
                error(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            id = TextUtils.isEmpty(groupID) ? "@TGS#" + seq.incrementAndGet() : groupID;
            if (groups.containsKey(id)) {
                error(callback, ERR_GROUP_ID_IN_USE, "group id is used: " + id);
                return;
            }
            V2TIMGroupInfo g = new V2TIMGroupInfo();
            g.groupID = id;
            g.groupType = groupType;
            g.groupName = groupName;
            g.owner = loginUser;
            g.createTime = System.currentTimeMillis() / 1000;
            groups.put(id, g);
            members.put(id, new LinkedHashSet<>());
            members.get(id).add(loginUser);
            g.memberCount = 1;
        }
        value(callback, id);
    }

    /** Joins a group; a group not known here is recorded (its owner unknown). Joining twice succeeds. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        final V2TIMGroupMemberInfo who = new V2TIMGroupMemberInfo();
        boolean added;
        synchronized (this) {
            if (loginUser == null) {
                error(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(groupID)) {
                error(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            V2TIMGroupInfo g = groups.get(groupID);
            // An unknown group is recorded as an AVChatRoom with no owner rather than failing with
            // group not found as in the real SDK.
            if (g == null) {
                g = new V2TIMGroupInfo();
                g.groupID = groupID;
                g.groupType = GROUP_TYPE_AVCHATROOM;
                g.createTime = System.currentTimeMillis() / 1000;
                groups.put(groupID, g);
                members.put(groupID, new LinkedHashSet<>());
            }
            added = members.get(groupID).add(loginUser);
            g.memberCount = members.get(groupID).size();
            who.copyFrom(profile(loginUser));
        }
        success(callback);
        if (added) {
            List<V2TIMGroupMemberInfo> list = new ArrayList<>();
            list.add(who);
            for (V2TIMGroupListener l : groupListeners) {
                main.post(() -> l.onMemberEnter(groupID, list));
            }
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        final V2TIMGroupMemberInfo who = new V2TIMGroupMemberInfo();
        synchronized (this) {
            if (loginUser == null) {
                error(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> m = members.get(groupID);
            if (m == null || !m.remove(loginUser)) {
                error(callback, ERR_NOT_GROUP_MEMBER, "not a member of " + groupID);
                return;
            }
            groups.get(groupID).memberCount = m.size();
            who.copyFrom(profile(loginUser));
        }
        success(callback);
        for (V2TIMGroupListener l : groupListeners) {
            main.post(() -> l.onMemberLeave(groupID, who));
        }
    }

    /** Only the owner can dismiss; the group is then gone. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        final V2TIMGroupMemberInfo who = new V2TIMGroupMemberInfo();
        synchronized (this) {
            V2TIMGroupInfo g = groups.get(groupID);
            if (g == null) {
                error(callback, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            if (loginUser == null || !loginUser.equals(g.owner)) {
                error(callback, ERR_NOT_GROUP_MEMBER, "only the owner can dismiss " + groupID);
                return;
            }
            groups.remove(groupID);
            members.remove(groupID);
            who.copyFrom(profile(loginUser));
        }
        success(callback);
        for (V2TIMGroupListener l : groupListeners) {
            main.post(() -> l.onGroupDismissed(groupID, who));
        }
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    void success(V2TIMCallback cb) {
        if (cb != null) main.post(cb::onSuccess);
    }

    void error(V2TIMCallback cb, int code, String desc) {
        Log.w(TAG, code + " " + desc);
        if (cb != null) main.post(() -> cb.onError(code, desc));
    }

    <T> void value(V2TIMValueCallback<T> cb, T v) {
        if (cb != null) main.post(() -> cb.onSuccess(v));
    }

    <T> void error(V2TIMValueCallback<T> cb, int code, String desc) {
        Log.w(TAG, code + " " + desc);
        if (cb != null) main.post(() -> cb.onError(code, desc));
    }
}
