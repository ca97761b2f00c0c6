/*
 * One entry with friend_uid, remarks, put_in_time and a nested FriendInfoBean that carries a name
 * and an avatar; all of it is plain get/set state.
 */
package com.hl.chat.mvp.model;

public class BlackListResult {
    /**
     * An int, so it reads 0 when never set.
     */
    private int friend_uid;
    private String remarks;
    /**
     * Null until setFriend_info runs, so check it before reading the name or avatar.
     */
    private FriendInfoBean friend_info;
    /**
     * put_in_time is kept as text and never parsed here.
     */
    private String put_in_time;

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

    public String getPut_in_time() {
        return put_in_time;
    }

    public void setPut_in_time(String put_in_time) {
        this.put_in_time = put_in_time;
    }

    public static class FriendInfoBean {
        private String name;
        private String avatar;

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
    }
}
