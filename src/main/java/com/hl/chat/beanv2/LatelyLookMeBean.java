/*
 * Holds a reply whose data wraps a list of visitor entries: id, name, avatar, age, sex and a
 * created_at text. Callers walk reply to wrapper to list to entry. Every method only reads or
 * writes its own field, so unset levels and fields read null or 0.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class LatelyLookMeBean {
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
         * Entries are reached through getData().getData(). Each call may return null when that
         * level was never set.
         */
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        public static class DataBean2 {
            /**
             * id is an int here, while HimInfoBean keeps its user id as a String, so matching a
             * visitor to a profile needs a conversion.
             */
            private int id;
            private String name;
            private String avatar;
            private int age;
            private int sex;
            /**
             * created_at is kept as text, so sorting by it compares characters, not times.
             */
            private String created_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
