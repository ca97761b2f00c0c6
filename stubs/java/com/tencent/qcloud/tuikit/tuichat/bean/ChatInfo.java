// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

/** The chat partner (C2C: a user id) or group a chat page shows. */
public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private String chatName;
    private int type = TYPE_C2C;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
