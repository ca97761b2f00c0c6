// Stand-in for this app's customised TUICalling bean (com.tencent.liteav.trtccalling.http.BaseJson), written from its calls.
package com.tencent.liteav.trtccalling.http;

/** A backend reply: code, msg and typed data. */
public class BaseJson<T> {
    private int code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
