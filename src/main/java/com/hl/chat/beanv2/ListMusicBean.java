/*
 * Carries an integer code, a text message and a list of DataBean records, each with an id, name,
 * singer, path, a long length and a boolean play flag that has both a getter and a setter.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class ListMusicBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String singer;
        private String path;
        /**
         * A long, not an int like the id, so values above 2147483647 fit here without overflow.
         */
        private long length;
        /**
         * The only boolean in the record; it defaults to false, and its getter uses the isX form
         * rather than getX.
         */
        private boolean play;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
