/*
 * Wraps a list of trade rows. Each row is a mutable record with an id, several amount and count
 * fields kept as text, a nickname, a type string and an int leixing. The class only stores and
 * returns values, and no field is derived from another, so zongnum, num1, num2, money, money1 and
 * money2 stay exactly as given.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class TradeListResult {
    /**
     * Null until setData is called, so callers must check before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int id;
        /**
         * The amounts are strings, so comparing or adding them needs parsing first, and string
         * order differs from numeric order.
         */
        private String money1;
        private String money2;
        private String money;
        private String nickname;
        private String type;
        private String num2;
        /**
         * Unlike type, which is a String, leixing is an int and reads 0 when never set.
         */
        private int leixing;
        private String zhifu;
        private String zongnum;
        /**
         * Text like zongnum and num2, so no count here is checked against another.
         */
        private String num1;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney1() {
            return money1;
        }

        public void setMoney1(String money1) {
            this.money1 = money1;
        }

        public String getMoney2() {
            return money2;
        }

        public void setMoney2(String money2) {
            this.money2 = money2;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNum2() {
            return num2;
        }

        public void setNum2(String num2) {
            this.num2 = num2;
        }

        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        public String getZhifu() {
            return zhifu;
        }

        public void setZhifu(String zhifu) {
            this.zhifu = zhifu;
        }

        public String getZongnum() {
            return zongnum;
        }

        public void setZongnum(String zongnum) {
            this.zongnum = zongnum;
        }

        public String getNum1() {
            return num1;
        }

        public void setNum1(String num1) {
            this.num1 = num1;
        }
    }
}
