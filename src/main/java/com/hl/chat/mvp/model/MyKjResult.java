/*
 * Holds a list of entries, each with money, name, has_release and last as strings and an int
 * status.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MyKjResult {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * money, has_release and last are text, and nothing here relates them to each other, so
         * any sum needs parsing first, for example "10" and "4" to 14.
         */
        private String money;
        private String name;
        private String has_release;
        private String last;
        /**
         * status reads 0 until setStatus runs.
         */
        private int status;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHas_release() {
            return has_release;
        }

        public void setHas_release(String has_release) {
            this.has_release = has_release;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
