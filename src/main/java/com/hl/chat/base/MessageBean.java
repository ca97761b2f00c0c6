package com.hl.chat.base;

/**
 * EventBus message named by a text tag, e.g. "relogin".
 */
public class MessageBean {

    private final String tag;
    private final String msg;

    public MessageBean(String tag, String msg) {
        this.tag = tag;
        this.msg = msg;
    }

    public String getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }
}
