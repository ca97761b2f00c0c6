/*
 * Carries a response whose data is a list of records, each pairing an int id with a body string.
 * Getters return the stored list itself, so an absent list is null and edits to the returned list
 * change the bean.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class GetCallTitlesBean {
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
        /**
         * id reads as 0 when absent from the input.
         */
        private int id;
        private String body;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
