/*
 * Carries a list of entries with four text fields: money, pname, mark and created_at. The class
 * only stores and returns these values and converts none of them, so each consumer does its own
 * formatting.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MyTeamDetailsResult3 {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept as a String, so any sum or comparison needs parsing by the caller. A null or
         * non-numeric value fails there, not here; for example, "12.5" must become a number before
         * adding.
         */
        private String money;
        private String pname;
        private String mark;
        /**
         * Plain text; nothing here checks its format, so sorting by it compares characters, not
         * times.
         */
        private String created_at;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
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
    }
}
