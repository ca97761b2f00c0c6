/*
 * Holds a code and a message over a list of DataBean rows, each with a nick, an avatar, an int sex
 * and a string value.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class RankDetailBean {
    private int code;
    private String msg;
    /**
     * Null until set; the getter returns the stored list, so callers that change it change this
     * bean.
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
        private String nick;
        private String avatar;
        private int sex;
        /**
         * Kept as a String, so sorting rows by it compares text unless parsed first; for example
         * "9" sorts after "10" as text.
         */
        private String value;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
