/*
 * Holds a list of order rows for reading. The outer class has a getter but no setter for data, and
 * rows have no setter for id, so those two can only be filled by code that writes the fields
 * directly. Code using this class cannot set them through its methods.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class YXOrderList {
    /** One page of orders. */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * No setter exists, so the id stays 0 unless the field is assigned directly.
         */
        private int id;
        private String last;
        private String money;
        private String goods_name;
        private String rate;
        private String created_at;
        private String zhutu;
        /**
         * status and can_fu are ints whose values this class does not interpret. Both read 0 when
         * never set.
         */
        private int status;
        private int can_fu;

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getZhutu() {
            return zhutu;
        }

        public void setZhutu(String zhutu) {
            this.zhutu = zhutu;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCan_fu() {
            return can_fu;
        }

        public void setCan_fu(int can_fu) {
            this.can_fu = can_fu;
        }
    }
}
