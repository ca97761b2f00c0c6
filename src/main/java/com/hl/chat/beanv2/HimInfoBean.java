/*
 * Holds a reply describing one user: identity, age and sex, several int flags and counts, room
 * details and a nested level with its icon. Readers go from getData() to the fields, and to
 * getLevel() for level and icon. Each method only reads or writes its own field. Unset ints read 0
 * and unset references read null, with no check anywhere.
 */
package com.hl.chat.beanv2;

public class HimInfoBean {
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
         * id is a String here while most other beans in this package use an int id, so comparing
         * or passing ids across them needs a conversion.
         */
        private String id;
        private String name;
        private String avatar;
        /**
         * age and sex read 0 when the reply left them out, which cannot be told apart from a value
         * of 0.
         */
        private int age;
        private int sex;
        private String sign;
        /**
         * These flags are ints, not booleans, so callers must compare numbers. A missing flag
         * reads 0 like an explicit 0.
         */
        private int is_vip;
        private int is_guan_zhu;
        private int guan_zhu;
        private int is_blacklist;
        /**
         * room_id is text here but an int in GetRoomIdBean. An empty or non-numeric value would
         * fail any parse to int.
         */
        private String room_id;
        private String room_name;
        private String room_background;
        /**
         * level is a nested object that is null until set, so getLevel().getIcon() needs a null
         * check on level first.
         */
        private LevelBean level;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getIs_guan_zhu() {
            return is_guan_zhu;
        }

        public void setIs_guan_zhu(int is_guan_zhu) {
            this.is_guan_zhu = is_guan_zhu;
        }

        public int getGuan_zhu() {
            return guan_zhu;
        }

        public void setGuan_zhu(int guan_zhu) {
            this.guan_zhu = guan_zhu;
        }

        public int getIs_blacklist() {
            return is_blacklist;
        }

        public void setIs_blacklist(int is_blacklist) {
            this.is_blacklist = is_blacklist;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getRoom_background() {
            return room_background;
        }

        public void setRoom_background(String room_background) {
            this.room_background = room_background;
        }

        public LevelBean getLevel() {
            return level;
        }

        public void setLevel(LevelBean level) {
            this.level = level;
        }

        /**
         * Carries only the level number and its icon. The number reads 0 when unset.
         */
        public static class LevelBean {
            private int level;
            private String icon;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
