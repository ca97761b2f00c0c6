/*
 * Holds a reply whose data carries a gold value as text and a list of config entries, each with a
 * price, a count and a check flag. Methods only read or write their own field, so a missing config
 * list reads as null rather than as empty.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class GoldShowBean {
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
         * gold is text, unlike num in each entry, so arithmetic across the two needs a parse
         * first.
         */
        private String gold;
        private List<ConfigBean> config;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public List<ConfigBean> getConfig() {
            return config;
        }

        public void setConfig(List<ConfigBean> config) {
            this.config = config;
        }

        public static class ConfigBean {
            private String price;
            private int num;
            /**
             * check starts false until set and is the only boolean here. Entries are stored by
             * reference, so marking one in a list from getConfig marks it wherever that list is
             * held.
             */
            private boolean check;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
