/*
 * Holds a list of recharge rows with usdt, pname and created_at strings plus an int status.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class RechargeRecordResult {
    /**
     * Null until setData runs, and the setter keeps the caller's list reference.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * An amount as text; parse before summing rows, and expect null for rows where it was
         * never set.
         */
        private String usdt;
        private String pname;
        private String created_at;
        /**
         * A primitive int, so a row without a status reads as 0, the same as an explicit 0.
         */
        private int status;

        public String getUsdt() {
            return usdt;
        }

        public void setUsdt(String usdt) {
            this.usdt = usdt;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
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
