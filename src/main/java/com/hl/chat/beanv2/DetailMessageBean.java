/*
 * Carries a response with code, msg and one record of id, title, body and created_at. Both classes
 * implement Serializable, so the whole bean can go through Java serialization, and the accessors
 * only store and return values.
 */
package com.hl.chat.beanv2;

import java.io.Serializable;

public class DetailMessageBean implements Serializable {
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

    /**
     * The nested record must also be Serializable, since serializing the outer bean with a
     * non-null data would otherwise throw NotSerializableException. No serialVersionUID is
     * declared, so the runtime derives one from the class shape. Adding or renaming fields
     * therefore makes earlier serialized forms unreadable.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String body;
        private String created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
