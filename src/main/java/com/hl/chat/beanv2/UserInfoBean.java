/*
 * Holds a code, a message and one detailed user record. The record mixes plain values such as id,
 * phone, name, avatar, sex, age, gold, signature and invite code with int flags and two nested
 * objects: a LevelBean with one level number and a UserPrivacyBean of eight int settings. Reaching
 * a nested value means walking getData(), then getLevel() or getUser_privacy(), each null until
 * set. Every getter returns what was last stored, or the Java default.
 */
package com.hl.chat.beanv2;

public class UserInfoBean {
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
        private int id;
        private String phone;
        private String name;
        private String avatar;
        /**
         * sex and age are unchecked ints; an unset value reads 0, which callers cannot tell apart
         * from a stored 0.
         */
        private int sex;
        private int age;
        /**
         * gold is kept as a string, so a balance needs parsing before any arithmetic; unset it is
         * null rather than zero.
         */
        private String gold;
        private String signature;
        /**
         * is_vip is an int flag while to_vip_at beside it is a string; the two are set separately,
         * so nothing here keeps them consistent.
         */
        private int is_vip;
        private String to_vip_at;
        /**
         * Like is_vip, these four is_ fields are ints with no range check, compared by number, and
         * default to 0.
         */
        private int is_mak;
        private int is_match;
        private int is_disturb;
        private int is_personal_recommend;
        /**
         * Nested objects, so getData().getLevel().getLevel() throws if either step was never set.
         */
        private LevelBean level;
        private UserPrivacyBean user_privacy;
        private String invite_code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getTo_vip_at() {
            return to_vip_at;
        }

        public void setTo_vip_at(String to_vip_at) {
            this.to_vip_at = to_vip_at;
        }

        public int getIs_mak() {
            return is_mak;
        }

        public void setIs_mak(int is_mak) {
            this.is_mak = is_mak;
        }

        public int getIs_match() {
            return is_match;
        }

        public void setIs_match(int is_match) {
            this.is_match = is_match;
        }

        public int getIs_disturb() {
            return is_disturb;
        }

        public void setIs_disturb(int is_disturb) {
            this.is_disturb = is_disturb;
        }

        public int getIs_personal_recommend() {
            return is_personal_recommend;
        }

        public void setIs_personal_recommend(int is_personal_recommend) {
            this.is_personal_recommend = is_personal_recommend;
        }

        public LevelBean getLevel() {
            return level;
        }

        public void setLevel(LevelBean level) {
            this.level = level;
        }

        public UserPrivacyBean getUser_privacy() {
            return user_privacy;
        }

        public String getInvite_code() {
            return invite_code;
        }

        /**
         * Replaces the whole privacy object; code still holding the old reference keeps seeing the
         * old values.
         */
        public void setUser_privacy(UserPrivacyBean user_privacy) {
            this.user_privacy = user_privacy;
        }

        /**
         * Wraps a single int so the level arrives as an object rather than a bare number; its
         * field shares the name level with the field that holds it.
         */
        public static class LevelBean {
            private int level;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }

        /**
         * Eight int settings and no booleans; each defaults to 0 and accepts any int, so the
         * meaning of each value is left to callers.
         */
        public static class UserPrivacyBean {
            /**
             * The six show_ fields and the two is_ fields follow the same get and set pattern with
             * no rule between them; changing one never changes another.
             */
            private int show_conversation;
            private int show_recharge;
            private int show_level_integral;
            private int show_charm;
            private int show_gifts_given;
            private int show_gifts_received;
            /**
             * is_traceless and is_up_wall live in this privacy object rather than among the
             * user-level is_ flags, so they are read through getUser_privacy().
             */
            private int is_traceless;
            private int is_up_wall;

            public int getShow_conversation() {
                return show_conversation;
            }

            public void setShow_conversation(int show_conversation) {
                this.show_conversation = show_conversation;
            }

            public int getShow_recharge() {
                return show_recharge;
            }

            public void setShow_recharge(int show_recharge) {
                this.show_recharge = show_recharge;
            }

            public int getShow_level_integral() {
                return show_level_integral;
            }

            public void setShow_level_integral(int show_level_integral) {
                this.show_level_integral = show_level_integral;
            }

            public int getShow_charm() {
                return show_charm;
            }

            public void setShow_charm(int show_charm) {
                this.show_charm = show_charm;
            }

            public int getShow_gifts_given() {
                return show_gifts_given;
            }

            public void setShow_gifts_given(int show_gifts_given) {
                this.show_gifts_given = show_gifts_given;
            }

            public int getShow_gifts_received() {
                return show_gifts_received;
            }

            public void setShow_gifts_received(int show_gifts_received) {
                this.show_gifts_received = show_gifts_received;
            }

            public int getIs_traceless() {
                return is_traceless;
            }

            public void setIs_traceless(int is_traceless) {
                this.is_traceless = is_traceless;
            }

            public int getIs_up_wall() {
                return is_up_wall;
            }

            public void setIs_up_wall(int is_up_wall) {
                this.is_up_wall = is_up_wall;
            }
        }
    }
}
