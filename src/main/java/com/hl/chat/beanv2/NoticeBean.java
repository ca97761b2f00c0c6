/*
 * Holds a code and a message over a DataBean whose data list carries DataBean2 records. Each
 * record has int ids for itself, a user, a target user and a target dy entry, a type int, two
 * titles, an is_read int, a created_at string and an ExtendBean that may be null. ExtendBean
 * repeats some of these links with different types: id and dy_id as strings and dy_user_id as an
 * int. Nothing is derived; fields are only stored and returned.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class NoticeBean {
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
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        public static class DataBean2 {
            private int id;
            /**
             * Any int is accepted, and this class gives it no meaning, so code that switches on
             * type needs a default branch for values it does not know.
             */
            private int type;
            private int user_id;
            private int to_user_id;
            /**
             * An int here while ExtendBean.dy_id is a String, so comparing the two needs a
             * conversion, for example Integer.toString(to_dy_id) checked against dy_id, and a
             * non-numeric dy_id cannot be parsed back.
             */
            private int to_dy_id;
            private String title;
            private String sub_title;
            private int is_read;
            private String created_at;
            /**
             * Null until set, so readers of id, dy_id or dy_user_id must check it first.
             */
            private ExtendBean extend;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getTo_user_id() {
                return to_user_id;
            }

            public void setTo_user_id(int to_user_id) {
                this.to_user_id = to_user_id;
            }

            public int getTo_dy_id() {
                return to_dy_id;
            }

            public void setTo_dy_id(int to_dy_id) {
                this.to_dy_id = to_dy_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public ExtendBean getExtend() {
                return extend;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }

            public static class ExtendBean {
                /**
                 * Stored as a String, so passing it to Integer.parseInt throws
                 * NumberFormatException for text that is not a whole number.
                 */
                private String id;
                private String dy_id;
                private int dy_user_id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getDy_id() {
                    return dy_id;
                }

                public void setDy_id(String dy_id) {
                    this.dy_id = dy_id;
                }

                public int getDy_user_id() {
                    return dy_user_id;
                }

                public void setDy_user_id(int dy_user_id) {
                    this.dy_user_id = dy_user_id;
                }
            }
        }
    }
}
