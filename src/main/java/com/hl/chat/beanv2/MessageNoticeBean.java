/*
 * Holds a code and a message over a DataBean whose list, also named data, carries DataBean2
 * records with an id, a to_user_id, a title, an is_read int and a created_at string. The getters
 * and setters only store and return fields.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class MessageNoticeBean {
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
            private int to_user_id;
            private String title;
            /**
             * An int, not a boolean, so it accepts any integer; code that treats it as a flag must
             * decide how to handle values other than 0 and 1.
             */
            private int is_read;
            /**
             * Kept as text with no parsing here, so sorting by it compares strings unless the
             * caller parses it first.
             */
            private String created_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTo_user_id() {
                return to_user_id;
            }

            public void setTo_user_id(int to_user_id) {
                this.to_user_id = to_user_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
        }
    }
}
