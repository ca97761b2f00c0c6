/*
 * Holds a reply whose data is a list of entries with an int id, an avatar, an int zan_num and a
 * voice_introduction string. Every method only reads or writes its own field.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class HomeListTab1Bean1 {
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
        private int id;
        private String avatar;
        /**
         * zan_num reads 0 when absent, indistinguishable from an explicit 0.
         */
        private int zan_num;
        /**
         * Unlike the Tab2 and Tab3 entries, there is no length field beside voice_introduction, so
         * any duration must come from elsewhere.
         */
        private String voice_introduction;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }

        public String getVoice_introduction() {
            return voice_introduction;
        }

        public void setVoice_introduction(String voice_introduction) {
            this.voice_introduction = voice_introduction;
        }
    }
}
