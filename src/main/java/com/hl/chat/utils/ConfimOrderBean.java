/*
 * Holds a response made of a code, a message and a payload nested two levels deep, so the user
 * fields are reached through getData().getData(). The inner fields keep snake_case names such as
 * user_id.
 */
package com.hl.chat.utils;

public class ConfimOrderBean {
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
         * The inner level is null when the response has no such object, so callers need to check
         * both levels.
         */
        private DataBean2 data;

        public DataBean2 getData() {
            return data;
        }

        public void setData(DataBean2 data) {
            this.data = data;
        }

        public static class DataBean2 {
            private String user_id;
            private String nick;
            private String avatar;
            /**
             * Kept as text, so it must be parsed before any arithmetic.
             */
            private String gold;
            private String dui;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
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

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getDui() {
                return dui;
            }

            public void setDui(String dui) {
                this.dui = dui;
            }
        }
    }
}
