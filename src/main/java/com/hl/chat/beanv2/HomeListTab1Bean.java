/*
 * Holds a reply whose data is a list of user entries with id, nick, avatar, age, a hao_value text
 * and an int charm. Each method only reads or writes its own field.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class HomeListTab1Bean {
    private int code;
    private String msg;
    /**
     * The list sits directly under the reply, so getData() returns the entries or null.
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
        private int age;
        /**
         * hao_value is text while charm is an int, so sorting or comparing the two needs hao_value
         * parsed first.
         */
        private String hao_value;
        private int charm;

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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getHao_value() {
            return hao_value;
        }

        public void setHao_value(String hao_value) {
            this.hao_value = hao_value;
        }

        public int getCharm() {
            return charm;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }
    }
}
