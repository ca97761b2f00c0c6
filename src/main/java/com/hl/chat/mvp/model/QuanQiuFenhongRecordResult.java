/*
 * Wraps record rows two levels deep: getList returns a ListDTO whose getData returns the rows,
 * each with money, created_at and uid strings. The outer two levels have getters but no setters,
 * so outside code can only read them. Reaching a row means checking list, then data, for null.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class QuanQiuFenhongRecordResult {
    /**
     * No setter exists for this field, so the shown code never assigns it.
     */
    private ListDTO list;

    public ListDTO getList() {
        return list;
    }

    public static class ListDTO {
        /**
         * Read-only like list, with only a getter.
         */
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * Unlike the outer holders, rows have setters for all three fields.
         */
        public static class DataDTO {
            private String money;
            private String created_at;
            /**
             * A String here, while other classes store uid as an int, so comparing across them
             * needs conversion.
             */
            private String uid;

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

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
