/*
 * Holds a code, a message and a list of records, each with an id, name, avatar, address, sign
 * text, age, sex, two int flags and a voice introduction string with a separate length. The class
 * only stores fields; it keeps no derived values and validates nothing.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class SearchBean {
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

    /**
     * Every field is set on its own, so a record may carry a voice_introduction with a length of
     * 0, or a length with a null introduction; readers should not assume the two agree.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String avatar;
        private String address;
        private String sign;
        /**
         * Age and sex are plain ints with no range check; both read 0 when unset.
         */
        private int age;
        private int sex;
        /**
         * in_line and is_show_add_btn are int flags rather than booleans, so code tests them by
         * number; nothing limits them to 0 or 1.
         */
        private int in_line;
        private int is_show_add_btn;
        private String voice_introduction;
        /**
         * A count held as an int with no unit fixed here; it is stored apart from the
         * voice_introduction string and never computed from it.
         */
        private int voice_introduction_length;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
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

        public int getIn_line() {
            return in_line;
        }

        public void setIn_line(int in_line) {
            this.in_line = in_line;
        }

        public int getIs_show_add_btn() {
            return is_show_add_btn;
        }

        public void setIs_show_add_btn(int is_show_add_btn) {
            this.is_show_add_btn = is_show_add_btn;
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
