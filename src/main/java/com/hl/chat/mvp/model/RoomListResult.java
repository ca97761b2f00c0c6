/*
 * Nests room rows two levels deep: getData returns a DataBean, whose own getData returns the list
 * of rows. Each row carries room_id, uid, name, background, people_number and a user_info with
 * avatar and sex. Reaching a row means checking both levels for null, and reaching a row's avatar
 * adds a third check on user_info.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class RoomListResult {
    /**
     * Outer holder, null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The inner list shares the name data with the outer field. getData().getData() is the
         * path to the rows, not a duplicate.
         */
        private List<DataBeans> data;

        public List<DataBeans> getData() {
            return data;
        }

        public void setData(List<DataBeans> data) {
            this.data = data;
        }

        public static class DataBeans {
            /**
             * room_id, uid and people_number are primitive ints, so each reads 0 when unset.
             */
            private int room_id;
            private int uid;
            private String name;
            private String background;
            /**
             * Stored as given, not counted from anything here, so it can differ from any other
             * count the caller tracks.
             */
            private int people_number;
            /**
             * May be null, so callers check it before reading avatar or sex.
             */
            private UserInfoBean user_info;

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public int getPeople_number() {
                return people_number;
            }

            public void setPeople_number(int people_number) {
                this.people_number = people_number;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * Holds avatar and sex for the row's user. sex is an int that reads 0 when unset.
             */
            public static class UserInfoBean {
                private String avatar;
                private int sex;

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
