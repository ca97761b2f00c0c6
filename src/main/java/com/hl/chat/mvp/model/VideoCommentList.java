/*
 * Defines the shape of one comment: its text, its created_at time and a nested user with nickname
 * and avatar. The outer class holds no fields itself, so only DataDTO instances carry data.
 */
package com.hl.chat.mvp.model;

public class VideoCommentList {
    public static class DataDTO {
        private String content;
        private String created_at;
        /**
         * Null unless setUser was called, so getUser().getNickname() throws a NullPointerException
         * on a comment without a user.
         */
        private UserDTO user;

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

        public UserDTO getUser() {
            return user;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public static class UserDTO {
            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
