// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMConversation), written from this app's calls.
package com.tencent.imsdk.v2;

/** A one-to-one conversation of the logged-in user: the other user, the unread count and the last message. */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    String userID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    /** The other user's nickname as their profile has it, else their id. */
    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
