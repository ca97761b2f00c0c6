/*
 * Answer of the balance statistics request: the code, msg and data envelope, whose data carries
 * two String totals, get and out, as the server sent them.
 */
package com.hl.chat.beanv2;

public class BalanceStatisticsBean {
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
        /**
         * Both are text, so summing or comparing them needs parsing first; either is null when its
         * key is missing.
         */
        private String get;
        private String out;

        public String getGet() {
            return get;
        }

        public void setGet(String get) {
            this.get = get;
        }

        public String getOut() {
            return out;
        }

        public void setOut(String out) {
            this.out = out;
        }
    }
}
