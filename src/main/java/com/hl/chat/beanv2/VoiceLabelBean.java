/*
 * Stores a code, a message and a list of entries, each with an id, a title, an image string and an
 * is_choose flag.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class VoiceLabelBean {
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
         * id is an int and reads 0 when unset.
         */
        private int id;
        private String title;
        private String image;
        /**
         * The boolean is named is_choose, so its getter reads isIs_choose; it starts false and
         * only setIs_choose changes it, with no limit on how many entries are true at once.
         */
        private boolean is_choose;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isIs_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }
    }
}
