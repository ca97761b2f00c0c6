/*
 * Carries a response with code, msg and one record of four strings, each field name ending in _zh.
 * The accessors only store and return what they hold.
 */
package com.hl.chat.beanv2;

public class GameShowBean {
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
     * All four values are plain text with no ids kept alongside them, so code matching them
     * against a fixed set must compare strings. A missing value reads as null.
     */
    public static class DataBean {
        private String voice_label_id_zh;
        private String terminal_zh;
        private String version_zh;
        private String dan_zh;

        public String getVoice_label_id_zh() {
            return voice_label_id_zh;
        }

        public void setVoice_label_id_zh(String voice_label_id_zh) {
            this.voice_label_id_zh = voice_label_id_zh;
        }

        public String getTerminal_zh() {
            return terminal_zh;
        }

        public void setTerminal_zh(String terminal_zh) {
            this.terminal_zh = terminal_zh;
        }

        public String getVersion_zh() {
            return version_zh;
        }

        public void setVersion_zh(String version_zh) {
            this.version_zh = version_zh;
        }

        public String getDan_zh() {
            return dan_zh;
        }

        public void setDan_zh(String dan_zh) {
            this.dan_zh = dan_zh;
        }
    }
}
