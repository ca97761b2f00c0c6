/*
 * Answer carrying a single value, data.minute_price, inside the code, msg and data envelope; it
 * stays a String, and data or the price is null when the server leaves it out.
 */
package com.hl.chat.beanv2;

public class BeforeChatBean {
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
        private String minute_price;

        public String getMinute_price() {
            return minute_price;
        }

        public void setMinute_price(String minute_price) {
            this.minute_price = minute_price;
        }
    }
}
