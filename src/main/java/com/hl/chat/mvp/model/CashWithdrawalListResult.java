/*
 * The outer class declares nothing. Each DataDTO carries money, mark and created_at as strings and
 * status as an int.
 */
package com.hl.chat.mvp.model;

public class CashWithdrawalListResult {
    public static class DataDTO {
        private String money;
        private String mark;
        private String created_at;
        /**
         * Status is a primitive int, so a row never given one reads 0.
         */
        private int status;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
