package com.hl.chat.base;

import java.io.Serializable;

/**
 * The envelope of every answer of the server: {"code":…,"msg":…,"data":…}. Code
 * {@link Constants#SUCCESS} (200) means success.
 */
public class BaseJson<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
