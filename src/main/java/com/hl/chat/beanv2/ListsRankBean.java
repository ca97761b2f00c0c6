/*
 * Holds a code and a message over a list of DataBean groups, each with an int index, a title, a
 * text and its own list of DataBean2 rows. A row carries id, nick, avatar, sex and a string value,
 * plus LeftUserBean and RightUserBean objects whose four fields repeat the row's id, nick, avatar
 * and sex. Getters return stored references unchanged and setters overwrite them, so the tree is
 * built and read with no logic in between.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class ListsRankBean {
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
        /**
         * Stored as given and never checked against the group's position in the outer list, so the
         * index and the list position can differ.
         */
        private int index;
        private String title;
        private String text;
        /**
         * The name data repeats at both levels: the outer getData returns the list of groups, and
         * this getData returns one group's rows.
         */
        private List<DataBean2> data;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        public static class DataBean2 {
            private int id;
            private String nick;
            private String avatar;
            private int sex;
            /**
             * A String, unlike the int id and sex, so ordering or summing rows by value needs
             * parsing first, and the caller must handle text that is not a number.
             */
            private String value;
            /**
             * Both user references start null, and the row also carries its own nick and avatar,
             * so readers must choose which fields to show and check each reference before calling
             * its getters.
             */
            private LeftUserBean left_user;
            private RightUserBean right_user;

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

            /**
             * LeftUserBean and RightUserBean declare the same four fields but are distinct types,
             * so code written for one does not accept the other.
             */
            public static class LeftUserBean {
                private int id;
                private String nick;
                private String avatar;
                private int sex;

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
            }

            /**
             * Kept separate from LeftUserBean, so a field added to one class must be added to the
             * other by hand to keep them alike.
             */
            public static class RightUserBean {
                private int id;
                private String nick;
                private String avatar;
                private int sex;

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
            }
        }
    }
}
