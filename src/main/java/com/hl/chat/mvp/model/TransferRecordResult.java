/*
 * Holds a list of transfer rows, each a memo, an amount and a created_at time, all kept as
 * unparsed strings.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class TransferRecordResult {
    /**
     * Null until setData is called, so getData may return null.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String memo;
        private String money;
        /**
         * A time in text form that nothing here parses or orders.
         */
        private String created_at;

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
