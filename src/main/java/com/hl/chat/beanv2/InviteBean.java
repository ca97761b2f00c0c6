/*
 * Holds a reply whose data carries an invitation code, a qrcode string, a paid amount as text, an
 * int count of invited users, an invite money text and two lists of rule descriptions. Each method
 * only reads or writes its own field. Unset lists read null and the int count reads 0.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class InviteBean {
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
        private String invitation_code;
        private String qrcode;
        /**
         * invite_user_pay and invite_money are text while invite_user_number is an int, so mixing
         * them in arithmetic needs a parse.
         */
        private String invite_user_pay;
        private int invite_user_number;
        private String invite_money;
        /**
         * The two rule lists hold different element classes with the same single desc field. Their
         * types differ, so a list built for one setter cannot be passed to the other.
         */
        private List<ActivityRuleBean> activity_rule;
        private List<ActivityRule2Bean> activity_rule_2;

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getInvite_user_pay() {
            return invite_user_pay;
        }

        public void setInvite_user_pay(String invite_user_pay) {
            this.invite_user_pay = invite_user_pay;
        }

        public int getInvite_user_number() {
            return invite_user_number;
        }

        public void setInvite_user_number(int invite_user_number) {
            this.invite_user_number = invite_user_number;
        }

        public String getInvite_money() {
            return invite_money;
        }

        public void setInvite_money(String invite_money) {
            this.invite_money = invite_money;
        }

        public List<ActivityRuleBean> getActivity_rule() {
            return activity_rule;
        }

        public void setActivity_rule(List<ActivityRuleBean> activity_rule) {
            this.activity_rule = activity_rule;
        }

        public List<ActivityRule2Bean> getActivity_rule_2() {
            return activity_rule_2;
        }

        public void setActivity_rule_2(List<ActivityRule2Bean> activity_rule_2) {
            this.activity_rule_2 = activity_rule_2;
        }

        /**
         * Carries a single desc string for an entry of activity_rule.
         */
        public static class ActivityRuleBean {
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Same shape as ActivityRuleBean but a distinct type, used only by activity_rule_2.
         */
        public static class ActivityRule2Bean {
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
