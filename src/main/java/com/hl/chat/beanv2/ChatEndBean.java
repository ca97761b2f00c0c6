/*
 * Carries a response with an int code, a msg string and one DataBean of three values. The getters
 * and setters only store and return these values, so absent ints read as 0 and absent strings as
 * null.
 */
package com.hl.chat.beanv2;

public class ChatEndBean {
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
        private int time;
        /**
         * coin is kept as a String while time and qin_mi are ints, so any arithmetic on coin needs
         * parsing by the caller, and that parsing can fail on null or non-numeric text.
         */
        private String coin;
        private int qin_mi;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public int getQin_mi() {
            return qin_mi;
        }

        public void setQin_mi(int qin_mi) {
            this.qin_mi = qin_mi;
        }
    }
}
