/*
 * Holds a list of detail rows shaped much like the rows in MyTradeRecordResult, without created_at
 * and leixing but with miaoshu added. Every field is a String except the int status and id. The
 * class stores and returns values only and checks no link between them.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MyTradeReleaseRecordDetailsResult {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * New rows start with null Strings and zero ints, since the only constructor is the implicit
     * no-argument one.
     */
    public static class DataDTO {
        /**
         * A primitive int, so an absent status and a status of 0 cannot be told apart from this
         * field.
         */
        private int status;
        /**
         * Defaults to 0 when unset. Code that uses it as a lookup key should treat 0 with care.
         */
        private int id;
        private String tupian;
        /**
         * Text amount; callers parse it, and parsing fails on null or non-numeric content.
         */
        private String money;
        private String zhanghao;
        private String type;
        private String num;
        /**
         * Free text with no length or content checks here.
         */
        private String miaoshu;
        private String anniu1;
        private String anniu2;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTupian() {
            return tupian;
        }

        public void setTupian(String tupian) {
            this.tupian = tupian;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getZhanghao() {
            return zhanghao;
        }

        public void setZhanghao(String zhanghao) {
            this.zhanghao = zhanghao;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getAnniu1() {
            return anniu1;
        }

        public void setAnniu1(String anniu1) {
            this.anniu1 = anniu1;
        }

        public String getAnniu2() {
            return anniu2;
        }

        public void setAnniu2(String anniu2) {
            this.anniu2 = anniu2;
        }
    }
}
