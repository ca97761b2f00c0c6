/*
 * Holds a list of record rows that mix int fields (id, leixing, status) with string fields such as
 * money, num, zhanghao, anniu1, anniu2 and tupian. The class only stores and returns these values.
 * What the leixing or status codes mean is decided by whatever code reads them, not here.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MyTradeRecordResult {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Each row is filled field by field through setters. No constructor takes arguments, so a new
     * row starts with every String null and every int at 0.
     */
    public static class DataDTO {
        private String anniu1;
        /**
         * A primitive int, so an unset id reads as 0 rather than null, and this field alone cannot
         * tell "missing" from a real id of 0.
         */
        private int id;
        /**
         * Amount kept as text; parse it before arithmetic, since "0.10" and "0.1" compare unequal
         * as strings.
         */
        private String money;
        private String num;
        private String created_at;
        private String zhanghao;
        private String anniu2;
        /**
         * Also a primitive defaulting to 0, unlike the String type field below, which defaults to
         * null when unset.
         */
        private int leixing;
        private String tupian;
        private String type;
        /**
         * An int code with 0 as its unset value, so a row with no status looks the same as one
         * whose status is 0.
         */
        private int status;

        public String getAnniu1() {
            return anniu1;
        }

        public void setAnniu1(String anniu1) {
            this.anniu1 = anniu1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getZhanghao() {
            return zhanghao;
        }

        public void setZhanghao(String zhanghao) {
            this.zhanghao = zhanghao;
        }

        public String getAnniu2() {
            return anniu2;
        }

        public void setAnniu2(String anniu2) {
            this.anniu2 = anniu2;
        }

        public int getLeixing() {
            return leixing;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        public String getTupian() {
            return tupian;
        }

        public void setTupian(String tupian) {
            this.tupian = tupian;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
