/*
 * Holds a response made of an int code, a msg string and a data object carrying three lists of
 * text entries, each entry wrapping a single desc string. The outer class gives access to data,
 * and DataBean gives access to the three lists through plain getters and setters that store and
 * return the same references they were given. Nothing is validated or defaulted. An absent code
 * reads as 0, and an absent msg, data, list or desc reads as null, so callers walk from data to a
 * list to each entry's desc with a null check at every step.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class CancellationBean {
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
     * The three lists use three separate entry classes even though each has only a desc field, so
     * an entry from one list cannot be put into another without copying desc across.
     */
    public static class DataBean {
        private List<OffUserRule1Bean> off_user_rule_1;
        private List<OffUserRule2Bean> off_user_rule_2;
        private List<OffUserReasonBean> off_user_reason;

        public List<OffUserRule1Bean> getOff_user_rule_1() {
            return off_user_rule_1;
        }

        public void setOff_user_rule_1(List<OffUserRule1Bean> off_user_rule_1) {
            this.off_user_rule_1 = off_user_rule_1;
        }

        public List<OffUserRule2Bean> getOff_user_rule_2() {
            return off_user_rule_2;
        }

        public void setOff_user_rule_2(List<OffUserRule2Bean> off_user_rule_2) {
            this.off_user_rule_2 = off_user_rule_2;
        }

        public List<OffUserReasonBean> getOff_user_reason() {
            return off_user_reason;
        }

        public void setOff_user_reason(List<OffUserReasonBean> off_user_reason) {
            this.off_user_reason = off_user_reason;
        }

        public static class OffUserRule1Bean {
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public static class OffUserRule2Bean {
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public static class OffUserReasonBean {
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
