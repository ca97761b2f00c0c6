/*
 * Holds a reply whose data wraps a list of profile entries. Each entry has identity and text
 * fields, a price as text, an int xiao_fei, a voice clip with its int length, and a nested
 * game_config of sign and son_title. Only the entry and game_config classes implement
 * Serializable, so one entry can be written alone through Java serialization while the reply and
 * wrapper cannot. Every method only reads or writes its own field.
 */
package com.hl.chat.beanv2;

import java.io.Serializable;
import java.util.List;

/**
 * The reply and its DataBean do not implement Serializable. Serializing either with Java
 * serialization would throw NotSerializableException, so only single entries can take that path.
 */
public class HomeList5Bean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Entries are reached through getData().getData(), and each step may be null when unset.
         */
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        /**
         * No serialVersionUID is declared, so Java computes one from the class shape. Adding,
         * removing or retyping a field changes it, and stored forms written before the change then
         * fail to read back.
         */
        public static class DataBean2 implements Serializable {
            private int id;
            private String nick;
            private String avatar;
            private String sign;
            private String timbre_zh;
            /**
             * minute_price is text, so arithmetic needs a parse that copes with non-numeric text.
             */
            private String minute_price;
            private String in_line_zh;
            private int xiao_fei;
            private String ji_neng;
            private String voice_introduction;
            /**
             * voice_introduction_length is kept apart from the clip string and nothing keeps the
             * two in step. The length reads 0 when unset, even if a clip is present.
             */
            private int voice_introduction_length;
            /**
             * game_config must stay Serializable for the entry to serialize. If GameConfigBean
             * lost that interface, writing an entry with a non-null game_config would throw
             * NotSerializableException.
             */
            private GameConfigBean game_config;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getTimbre_zh() {
                return timbre_zh;
            }

            public void setTimbre_zh(String timbre_zh) {
                this.timbre_zh = timbre_zh;
            }

            public String getMinute_price() {
                return minute_price;
            }

            public void setMinute_price(String minute_price) {
                this.minute_price = minute_price;
            }

            public String getIn_line_zh() {
                return in_line_zh;
            }

            public void setIn_line_zh(String in_line_zh) {
                this.in_line_zh = in_line_zh;
            }

            public int getXiao_fei() {
                return xiao_fei;
            }

            public void setXiao_fei(int xiao_fei) {
                this.xiao_fei = xiao_fei;
            }

            public String getJi_neng() {
                return ji_neng;
            }

            public void setJi_neng(String ji_neng) {
                this.ji_neng = ji_neng;
            }

            public String getVoice_introduction() {
                return voice_introduction;
            }

            public void setVoice_introduction(String voice_introduction) {
                this.voice_introduction = voice_introduction;
            }

            public int getVoice_introduction_length() {
                return voice_introduction_length;
            }

            public void setVoice_introduction_length(int voice_introduction_length) {
                this.voice_introduction_length = voice_introduction_length;
            }

            public GameConfigBean getGame_config() {
                return game_config;
            }

            public void setGame_config(GameConfigBean game_config) {
                this.game_config = game_config;
            }

            /**
             * Its sign is a separate field from the entry's own sign, read through
             * getGame_config().getSign(). It is null when game_config was never set.
             */
            public static class GameConfigBean implements Serializable {
                private String sign;
                private String son_title;

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public String getSon_title() {
                    return son_title;
                }

                public void setSon_title(String son_title) {
                    this.son_title = son_title;
                }
            }
        }
    }
}
