/*
 * Describes one friend entry: the friend's uid, a remarks string and a nested FriendInfoBean with
 * age, name, avatar and sex. Reading the name takes getFriend_info().getName(), and the first step
 * returns null until setFriend_info has run.
 */
package com.hl.chat.mvp.model;

public class FriendListData {
    private int friend_uid;
    private FriendInfoBean friend_info;
    private String remarks;

    public int getFriend_uid() {
        return friend_uid;
    }

    public void setFriend_uid(int friend_uid) {
        this.friend_uid = friend_uid;
    }

    public FriendInfoBean getFriend_info() {
        return friend_info;
    }

    public void setFriend_info(FriendInfoBean friend_info) {
        this.friend_info = friend_info;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * age and sex are ints that read 0 when unset, so a 0 cannot be told apart from a missing
     * value here.
     */
    public static class FriendInfoBean {
        private int age;
        private String name;
        private String avatar;
        private int sex;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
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
    }
}
