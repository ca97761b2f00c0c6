/*
 * Models a response whose data is a list of records, each holding a no string, body text, a list
 * of image strings, an int status, reply text and a created_at string. The getters and setters
 * only store and return the references given.
 */
package com.hl.chat.beanv2;

import java.io.Serializable;
import java.util.List;

public class FeedBackListBean {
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

    /**
     * Only this nested record implements Serializable, not the outer bean, so single records can
     * go through Java serialization while the whole response cannot. Whether a record serializes
     * also depends on the List held in imgs being Serializable itself.
     */
    public static class DataBean implements Serializable {
        private String no;
        private String body;
        private List<String> imgs;
        private int status;
        private String reply_txt;
        private String created_at;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReply_txt() {
            return reply_txt;
        }

        public void setReply_txt(String reply_txt) {
            this.reply_txt = reply_txt;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
