// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), written from this app's calls.
package com.tencent.imsdk.v2;

/** A message sent in this process: C2C (userID set) or group (groupID set), text or custom data. */
public class V2TIMMessage {
    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    long timestamp;
    String text;
    byte[] customData;
    String description;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public byte[] getCustomData() {
        return customData;
    }

    /** The text shown for a custom message ("[图片]" …), or null. */
    public String getDescription() {
        return description;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
