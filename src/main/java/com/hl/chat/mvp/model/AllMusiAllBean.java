/*
 * A list of track entries. Each entry has a name, a singer, a nested voice object holding a url
 * and a duration, a nested image object holding image_url, and two integer ids. Every field is
 * plain get/set state with no checks, and the getters return the stored objects themselves.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class AllMusiAllBean {
    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private VoiceBean voice;
        private String name;
        private String singer;
        private ImageBean image;
        /**
         * The ids are primitives, so an entry never given them reads 0, while voice and image stay
         * null.
         */
        private int image_id;
        private int voice_id;

        public VoiceBean getVoice() {
            return voice;
        }

        public void setVoice(VoiceBean voice) {
            this.voice = voice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSinger() {
            return singer;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }

        public ImageBean getImage() {
            return image;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        public int getImage_id() {
            return image_id;
        }

        public void setImage_id(int image_id) {
            this.image_id = image_id;
        }

        public int getVoice_id() {
            return voice_id;
        }

        public void setVoice_id(int voice_id) {
            this.voice_id = voice_id;
        }

        public static class VoiceBean {
            private String url;
            /**
             * Duration is held as text, so any arithmetic on it needs parsing first.
             */
            private String duration;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }
        }

        /**
         * Wraps a single image_url; getImage() on the entry returns null if it was never set.
         */
        public static class ImageBean {
            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }
}
