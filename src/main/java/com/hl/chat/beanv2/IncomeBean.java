/*
 * Holds a reply whose data wraps a list of income records, each with an amount, a type_zh text and
 * a created_at text. Every field is a String and every method only reads or writes it, so no value
 * is parsed.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class IncomeBean {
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
         * Records are reached through getData().getData(). Either step is null when unset.
         */
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        public static class DataBean2 {
            /**
             * amount is text, so totals must parse each entry first and handle text that is not a
             * number.
             */
            private String amount;
            private String type_zh;
            /**
             * created_at stays text, so sorting by it orders characters, not times.
             */
            private String created_at;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getType_zh() {
                return type_zh;
            }

            public void setType_zh(String type_zh) {
                this.type_zh = type_zh;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
