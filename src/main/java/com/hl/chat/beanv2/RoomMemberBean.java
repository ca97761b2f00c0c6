/*
 * Holds a code, a message and a list of member entries, each with an id, nick, avatar, sex and two
 * int flags; the class stores values only and checks none of them.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class RoomMemberBean {
    private int code;
    private String msg;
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
         * Sex is kept as a raw int with no range check; an unset value reads as 0.
         */
        private int sex;
        /**
         * Both is_ fields are ints, not booleans, so callers compare them as numbers; any int is
         * accepted and an unset one reads 0.
         */
        private int is_manage;
        private int is_speak;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getIs_manage() {
            return is_manage;
        }

        public void setIs_manage(int is_manage) {
            this.is_manage = is_manage;
        }

        public int getIs_speak() {
            return is_speak;
        }

        public void setIs_speak(int is_speak) {
            this.is_speak = is_speak;
        }
    }
}
