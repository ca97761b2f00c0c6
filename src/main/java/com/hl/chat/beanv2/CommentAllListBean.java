/*
 * Models a response whose data object wraps a list of top-level comment records, each with its own
 * list of reply records in son. Reading goes strictly downward: the outer code and msg, then data,
 * then data.data, then each record's son list. Every getter returns the stored reference itself,
 * so changing a returned list changes the bean. No step creates empty lists, so an absent list is
 * null rather than empty and each level needs its own null check. CommentDyAllBean extends this
 * class without adding members, so any change to the shape here applies to both.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class CommentAllListBean {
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

    /**
     * The wrapper holds only one field, also named data, so reading the records takes two hops
     * from the outer bean: getData().getData().
     */
    public static class DataBean {
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        /**
         * A top-level record whose id, user_id and strings are independent values with no checks.
         * An int absent from the input stays 0, which cannot be told apart from a real 0.
         */
        public static class DataBean2 {
            private int id;
            private int user_id;
            private String nick;
            private String avatar;
            private String content;
            /**
             * created_at is kept as raw text with no parsing or format check, so sorting or
             * comparing by time is left to callers.
             */
            private String created_at;
            private List<SonBean> son;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public List<SonBean> getSon() {
                return son;
            }

            public void setSon(List<SonBean> son) {
                this.son = son;
            }

            /**
             * A reply record shares id, nick, avatar, content and created_at with its parent type
             * and adds son_user_id, level and to_nick. The two types are unrelated classes, so
             * code handling both must read each one separately.
             */
            public static class SonBean {
                private int id;
                private int son_user_id;
                /**
                 * level is stored as given, with no range enforced.
                 */
                private int level;
                private String nick;
                private String to_nick;
                private String avatar;
                private String content;
                private String created_at;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSon_user_id() {
                    return son_user_id;
                }

                public void setSon_user_id(int son_user_id) {
                    this.son_user_id = son_user_id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public String getTo_nick() {
                    return to_nick;
                }

                public void setTo_nick(String to_nick) {
                    this.to_nick = to_nick;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }
            }
        }
    }
}
