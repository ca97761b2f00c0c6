/*
 * Holds a list of entries, each with an int id, a url, an int duration and the fields play,
 * currentLength and currentProgress.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MySoundCardResult {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * play, currentLength and currentProgress start false and 0 and change only through
         * setters. Nothing here bounds currentProgress by duration, so a caller showing 45 of 90
         * as half works that out itself.
         */
        private int id;
        private int currentProgress;
        private boolean play;
        private int currentLength;
        /**
         * duration is an int here, unlike the string duration in MusicData's VoiceBean, so values
         * from the two need converting before they can be compared.
         */
        private int duration;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCurrentProgress() {
            return currentProgress;
        }

        public void setCurrentProgress(int currentProgress) {
            this.currentProgress = currentProgress;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public int getCurrentLength() {
            return currentLength;
        }

        public void setCurrentLength(int currentLength) {
            this.currentLength = currentLength;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
