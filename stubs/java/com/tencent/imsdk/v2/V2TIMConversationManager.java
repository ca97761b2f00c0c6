// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMConversationManager), written from this app's calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The conversations of the logged-in user, made from the one-to-one messages sent in this process (the
 * IM cloud's history, kept in memory here): one per other user, the newest first, with the messages
 * to the user that they have not read yet.
 */
public class V2TIMConversationManager {
    private final V2TIMManager manager;
    private final List<V2TIMMessage> history = new ArrayList<>();
    private final Set<String> read = new HashSet<>();

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** Keeps a one-to-one message; called by V2TIMManager with its lock held. */
    void record(V2TIMMessage m) {
        history.add(m);
    }

    /** Gives the kept message the text a conversation list shows for it; called with the lock held. */
    void describe(String msgID, String description) {
        for (V2TIMMessage m : history) {
            if (m.msgID.equals(msgID)) {
                m.description = description;
            }
        }
    }

    /** Marks the messages from the other user to the logged-in user as read; called with the lock held. */
    void markRead(String me, String other) {
        for (V2TIMMessage m : history) {
            if (other.equals(m.sender) && me.equals(m.userID)) {
                read.add(m.msgID);
            }
        }
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all;
        synchronized (manager) {
            String me = manager.getLoginUser();
            if (me == null) {
                manager.error(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Map<String, V2TIMConversation> byUser = new LinkedHashMap<>();
            for (int i = history.size() - 1; i >= 0; i--) {
                V2TIMMessage m = history.get(i);
                String other = me.equals(m.sender) ? m.userID : me.equals(m.userID) ? m.sender : null;
                if (other == null) {
                    continue;
                }
                V2TIMConversation c = byUser.get(other);
                if (c == null) {
                    V2TIMUserFullInfo p = manager.getLocalUserInfo(other);
                    c = new V2TIMConversation();
                    c.userID = other;
                    c.showName = p.getNickName() == null || p.getNickName().isEmpty() ? other : p.getNickName();
                    c.faceUrl = p.getFaceUrl();
                    c.lastMessage = m;
                    byUser.put(other, c);
                }
                if (!me.equals(m.sender) && !read.contains(m.msgID)) {
                    c.unreadCount++;
                }
            }
            all = new ArrayList<>(byUser.values());
        }
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        manager.value(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }
}
