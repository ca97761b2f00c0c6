/*
 * Holds a reply whose data is a list of entries, each with an int id, a nick, an avatar and an at
 * string. Every method only reads or writes its own field.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class HmdBean {
    private int code;
    private String msg;
    /**
     * Unlike the beans that wrap their list in a DataBean, this list sits directly under the
     * reply. getData() returns the entries, or null when none were set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String nick;
        private String avatar;
        /**
         * at is stored as plain text and is never parsed or checked here.
         */
        private String at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAt() {
            return at;
        }

        public void setAt(String at) {
            this.at = at;
        }
    }
}
