/*
 * Models a response whose data is a list of entries, each with a friend_uid, a remarks string and
 * a nested friend_info record of name, avatar, age and sex. Reading a name goes from data to an
 * entry, then getFriend_info(), then getName(). Each step can be null when the input lacks that
 * part, since nothing fills in defaults.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class FriendsListBean {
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
        private int friend_uid;
        /**
         * remarks sits on the entry while name sits in friend_info, so the two are separate
         * strings, and either may be null independently of the other.
         */
        private String remarks;
        private FriendInfoBean friend_info;

        public int getFriend_uid() {
            return friend_uid;
        }

        public void setFriend_uid(int friend_uid) {
            this.friend_uid = friend_uid;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public FriendInfoBean getFriend_info() {
            return friend_info;
        }

        public void setFriend_info(FriendInfoBean friend_info) {
            this.friend_info = friend_info;
        }

        public static class FriendInfoBean {
            private String name;
            private String avatar;
            /**
             * age and sex are plain ints with no range checks, reading as 0 when absent.
             */
            private int age;
            private int sex;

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
        }
    }
}
