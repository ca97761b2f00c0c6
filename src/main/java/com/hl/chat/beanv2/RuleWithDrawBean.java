/*
 * Stores a code, a message and one data object holding two amount strings plus a list of rule
 * entries, each with one desc string.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class RuleWithDrawBean {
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
         * Both amounts are strings, so any sum or comparison needs parsing first; an unset amount
         * is null, not zero.
         */
        private String gold;
        private String can_money;
        private List<RuleBean> rule;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getCan_money() {
            return can_money;
        }

        public void setCan_money(String can_money) {
            this.can_money = can_money;
        }

        public List<RuleBean> getRule() {
            return rule;
        }

        public void setRule(List<RuleBean> rule) {
            this.rule = rule;
        }

        /**
         * Inside DataBean this name means this nested class, which shadows the top-level RuleBean
         * of the same package; the two types are not interchangeable.
         */
        public static class RuleBean {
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
