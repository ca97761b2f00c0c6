/*
 * Carries a response with code, msg and one record holding three strings and an album list of
 * strings. The accessors only store and return the references they hold.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class EchoBean {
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
        private String timbre_zh;
        /**
         * album comes back as the same List instance that was set, so adding to or clearing the
         * returned list changes the bean. An absent album is null rather than empty and must be
         * checked before iterating.
         */
        private List<String> album;
        private String voice_introduction;
        private String address;

        public String getTimbre_zh() {
            return timbre_zh;
        }

        public void setTimbre_zh(String timbre_zh) {
            this.timbre_zh = timbre_zh;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }

        public String getVoice_introduction() {
            return voice_introduction;
        }

        public void setVoice_introduction(String voice_introduction) {
            this.voice_introduction = voice_introduction;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
