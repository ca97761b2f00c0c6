/*
 * Carries a response with an int code, a msg string and a single int data. Nothing is checked, and
 * an absent data reads as 0.
 */
package com.hl.chat.beanv2;

public class FgBean {
    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
