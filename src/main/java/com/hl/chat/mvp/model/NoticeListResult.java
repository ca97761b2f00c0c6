/*
 * Holds a list of notices, each with content, title and created_at strings, read and written
 * through plain accessors with no checks.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class NoticeListResult {
    /**
     * Null until setData runs, and the stored list is the caller's own instance, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each notice keeps created_at as text, so ordering by it is a string comparison unless the
     * caller parses the date.
     */
    public static class DataBean {
        private String content;
        private String title;
        private String created_at;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
