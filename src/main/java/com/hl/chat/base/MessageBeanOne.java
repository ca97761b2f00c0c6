package com.hl.chat.base;

/**
 * EventBus message named by a server code, e.g. {@link Constants#RELOGIN_ONE}.
 */
public class MessageBeanOne {

    private final int tag;
    private final String msg;

    public MessageBeanOne(int tag, String msg) {
        this.tag = tag;
        this.msg = msg;
    }

    public int getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }
}
