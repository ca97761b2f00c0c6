/*
 * Wraps a list of video rows, each with a comment count, category, time, video_name and image
 * string. Getters return stored values unchanged, and the count is an int that reads 0 when never
 * set.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class VideoListResult {
    /**
     * Null until setData is called, so callers must check before iterating.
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
         * Primitive, so a missing count cannot be told apart from a real zero.
         */
        private int comment_nums;
        private String category;
        private String time;
        private String video_name;
        private String image;

        public int getComment_nums() {
            return comment_nums;
        }

        public void setComment_nums(int comment_nums) {
            this.comment_nums = comment_nums;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
