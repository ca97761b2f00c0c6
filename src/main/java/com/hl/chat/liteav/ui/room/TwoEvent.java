package com.hl.chat.liteav.ui.room;

/**
 * A paid-chat notice pushed by the server (codes 202–205 and 410): the other user's gold, avatar,
 * the message and the chat's id.
 */
public class TwoEvent {

    private final int code;
    private final String gold;
    private final String avatar;
    private final String msg;
    private final String dui;

    public TwoEvent(int code, String gold, String avatar, String msg, String dui) {
        this.code = code;
        this.gold = gold;
        this.avatar = avatar;
        this.msg = msg;
        this.dui = dui;
    }

    public int getCode() {
        return code;
    }

    public String getGold() {
        return gold;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMsg() {
        return msg;
    }

    public String getDui() {
        return dui;
    }
}
