/*
 * A list of DataDTO rows, each with four string fields: created_at, money, store_stage_id and
 * status, all stored and returned unchanged.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class AppointmentRecord {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String created_at;
        /**
         * Money is text, not a number, so sums or comparisons need parsing first.
         */
        private String money;
        private String store_stage_id;
        /**
         * Status is also a string, so compare it as text, not as an int.
         */
        private String status;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStore_stage_id() {
            return store_stage_id;
        }

        public void setStore_stage_id(String store_stage_id) {
            this.store_stage_id = store_stage_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
