/*
 * Holds a response whose data is a list of entries, each pairing a value string with a left user
 * record and a right user record of nick, avatar and sex. Getters return the stored references
 * unchanged, so a missing list, user or string reads as null and a missing sex reads as 0.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class CpDetailBean {
    private int code;
    private String msg;
    /**
     * data here is a list rather than a single object as in several sibling beans, so callers
     * iterate over it instead of reading one record.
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
        /**
         * value is a String, so any numeric use requires parsing by the caller.
         */
        private String value;
        private LeftUserBean left_user;
        private RightUserBean right_user;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public LeftUserBean getLeft_user() {
            return left_user;
        }

        public void setLeft_user(LeftUserBean left_user) {
            this.left_user = left_user;
        }

        public RightUserBean getRight_user() {
            return right_user;
        }

        public void setRight_user(RightUserBean right_user) {
            this.right_user = right_user;
        }

        public static class LeftUserBean {
            private String nick;
            private String avatar;
            private int sex;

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
        }

        /**
         * RightUserBean repeats LeftUserBean field for field but is a separate type. A method
         * written for one side does not accept the other, and a field added to one must be added
         * to the other by hand to keep the sides alike.
         */
        public static class RightUserBean {
            private String nick;
            private String avatar;
            private int sex;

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
        }
    }
}
