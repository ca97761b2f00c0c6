/*
 * Holds a code and a message over a DataBean with a next string and an InfoBean of nick, avatar,
 * sex and age.
 */
package com.hl.chat.beanv2;

public class LoginAfterBean {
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
         * Any text is accepted, and this class does not check it against a fixed set of values, so
         * callers that branch on it must handle unexpected strings and null.
         */
        private String next;
        /**
         * Null until set, so reading nick or age goes through getInfo() with a null check first.
         */
        private InfoBean info;

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String nick;
            private String avatar;
            /**
             * sex and age default to 0 when never set, so 0 can mean unset as well as a real
             * value.
             */
            private int sex;
            private int age;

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

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }
        }
    }
}
