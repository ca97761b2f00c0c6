/*
 * Holds a page of orders. Each DataDTO carries an int id and state, the strings time_length,
 * created_at and salary, and two nested objects: VoiceLabelUserDTO with a voice_label_title, and
 * UserInfoDTO with a name and avatar. The class stores and returns these values without checks.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MineOrderResult {
    /** One page of orders. */
    private List<DataDTO> data;

    /**
     * No setter pairs with this getter, and no code in the class assigns data, so it returns null
     * until the field is filled by other means.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private VoiceLabelUserDTO voice_label_user;
        private String time_length;
        private UserInfoDTO user_info;
        private String created_at;
        private String salary;
        /**
         * state is an int starting at 0. salary and time_length are strings, so a total over
         * orders needs parsing, for example "20" plus "15" to 35.
         */
        private int state;

        /**
         * getVoice_label_user and getUser_info return null until set, so reading a title or name
         * needs a null check on the nested object first.
         */
        public VoiceLabelUserDTO getVoice_label_user() {
            return voice_label_user;
        }

        public void setVoice_label_user(VoiceLabelUserDTO voice_label_user) {
            this.voice_label_user = voice_label_user;
        }

        public String getTime_length() {
            return time_length;
        }

        public void setTime_length(String time_length) {
            this.time_length = time_length;
        }

        public UserInfoDTO getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoDTO user_info) {
            this.user_info = user_info;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        /**
         * id, like data, has a getter and no setter; it reads 0 until filled by other means.
         */
        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public static class VoiceLabelUserDTO {
            private String voice_label_title;

            public String getVoice_label_title() {
                return voice_label_title;
            }

            public void setVoice_label_title(String voice_label_title) {
                this.voice_label_title = voice_label_title;
            }
        }

        public static class UserInfoDTO {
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
}
