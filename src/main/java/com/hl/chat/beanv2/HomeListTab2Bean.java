/*
 * Holds a reply whose data is a list of user entries: id, nick, avatar, address, age, sex, an
 * is_online value, a voice tag, and a voice clip with its int length. Every method only reads or
 * writes its own field.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class HomeListTab2Bean {
    private int code;
    private String msg;
    /**
     * getData() returns the stored list itself, or null when the reply had none. Nothing turns
     * null into an empty list.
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
        private String address;
        private int age;
        private int sex;
        /**
         * is_online is text here, unlike the int flags in HimInfoBean, so callers must compare it
         * as a string rather than as a number.
         */
        private String is_online;
        /**
         * voice_tag and voice_introduction are kept as plain text and never checked.
         */
        private String voice_tag;
        private String voice_introduction;
        /**
         * The length is kept apart from the clip string and nothing keeps the two in step. It
         * reads 0 when unset.
         */
        private int voice_introduction_length;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getIs_online() {
            return is_online;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public String getVoice_tag() {
            return voice_tag;
        }

        public void setVoice_tag(String voice_tag) {
            this.voice_tag = voice_tag;
        }

        public String getVoice_introduction() {
            return voice_introduction;
        }

        public void setVoice_introduction(String voice_introduction) {
            this.voice_introduction = voice_introduction;
        }

        public int getVoice_introduction_length() {
            return voice_introduction_length;
        }

        public void setVoice_introduction_length(int voice_introduction_length) {
            this.voice_introduction_length = voice_introduction_length;
        }
    }
}
