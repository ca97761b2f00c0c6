/*
 * Wraps a list of records under one cangs object: ConsensusResult holds a CangsDTO, which holds a
 * List of DataDTO, each a flat set of status, id and text fields. Nothing here computes or checks
 * values, and every field is stored and returned as given. Reaching a record takes two steps,
 * getCangs().getData(), and either step yields null until its setter has run.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class ConsensusResult {
    private CangsDTO cangs;

    public CangsDTO getCangs() {
        return cangs;
    }

    public void setCangs(CangsDTO cangs) {
        this.cangs = cangs;
    }

    /**
     * Holds the list itself; getData returns the stored reference, so changes made through it show
     * in later calls.
     */
    public static class CangsDTO {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public static class DataDTO {
            /**
             * The fields last_hsbi, total_hsbi, my_join, has_join and end_time are strings, so any
             * sum or comparison needs parsing first, for example "12.5" to 12.5.
             */
            private String last_hsbi;
            private int store_id;
            private int id;
            private String my_join;
            private String statusText;
            private String has_join;
            private String total_hsbi;
            /**
             * status is an int starting at 0 and is kept apart from the statusText string; neither
             * is derived from the other here.
             */
            private int status;
            private String end_time;
            private String popText;

            public String getLast_hsbi() {
                return last_hsbi;
            }

            public void setLast_hsbi(String last_hsbi) {
                this.last_hsbi = last_hsbi;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMy_join() {
                return my_join;
            }

            public void setMy_join(String my_join) {
                this.my_join = my_join;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public String getHas_join() {
                return has_join;
            }

            public void setHas_join(String has_join) {
                this.has_join = has_join;
            }

            public String getTotal_hsbi() {
                return total_hsbi;
            }

            public void setTotal_hsbi(String total_hsbi) {
                this.total_hsbi = total_hsbi;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getPopText() {
                return popText;
            }

            public void setPopText(String popText) {
                this.popText = popText;
            }
        }
    }
}
