/*
 * Carries a code, a message and a single nested record with a name and an avatar string; each
 * accessor reads or writes one field and checks nothing.
 */
package com.hl.chat.beanv2;

public class ReportUserInfoBean {
    private int code;
    private String msg;
    /**
     * A single object, not a list; it stays null until setData is called, so getData().getName()
     * throws on an unset bean.
     */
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
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
