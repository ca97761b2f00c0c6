/*
 * Defines one notice row: a created_at time and a nested data object holding a title and content.
 * The outer class holds no fields, so only DataDTO instances carry data.
 */
package com.hl.chat.mvp.model.notice.sys;

public class PlatformNoticeResult {
    public static class DataDTO {
        private String created_at;
        /**
         * Null unless setData was called, so getData().getTitle() needs a null check first.
         */
        private ContentDTO data;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public ContentDTO getData() {
            return data;
        }

        public void setData(ContentDTO data) {
            this.data = data;
        }

        public static class ContentDTO {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
