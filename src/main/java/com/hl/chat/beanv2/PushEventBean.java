/*
 * Wraps a code and a message around a DataBean holding a string id and an int dy_user_id.
 */
package com.hl.chat.beanv2;

public class PushEventBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is text while dy_user_id is an int, so the two cannot be compared without
         * converting one of them.
         */
        private String id;
        private int dy_user_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDy_user_id() {
            return dy_user_id;
        }

        public void setDy_user_id(int dy_user_id) {
            this.dy_user_id = dy_user_id;
        }
    }
}
