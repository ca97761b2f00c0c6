/*
 * Holds a code and a message over a DataBean with a slide list of strings and one InfoBean of ten
 * fields: ints for id, agx, sex, is_vip, fen_si and guan_zhu, and strings for name, avatar,
 * hao_value and mei_value. The class computes nothing; each getter returns the stored field and
 * each setter replaces it.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class MyOtherHomeBean {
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
         * The getter hands back the stored list itself, so edits by a caller change this bean; it
         * stays null, not empty, if never set.
         */
        private List<String> slide;
        private InfoBean info;

        public List<String> getSlide() {
            return slide;
        }

        public void setSlide(List<String> slide) {
            this.slide = slide;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private int id;
            private String name;
            private String avatar;
            /**
             * Named agx as it stands; any binder that matches by field name will only match that
             * exact spelling, so renaming the field changes the key it binds to.
             */
            private int agx;
            private int sex;
            private int is_vip;
            /**
             * These two counters are ints, so they hold at most 2147483647 and read as 0 when
             * unset.
             */
            private int fen_si;
            private int guan_zhu;
            /**
             * This field and mei_value are both Strings, so no numeric form is kept; arithmetic or
             * comparison by size needs parsing by the caller.
             */
            private String hao_value;
            private String mei_value;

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getAgx() {
                return agx;
            }

            public void setAgx(int agx) {
                this.agx = agx;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public int getFen_si() {
                return fen_si;
            }

            public void setFen_si(int fen_si) {
                this.fen_si = fen_si;
            }

            public int getGuan_zhu() {
                return guan_zhu;
            }

            public void setGuan_zhu(int guan_zhu) {
                this.guan_zhu = guan_zhu;
            }

            public String getHao_value() {
                return hao_value;
            }

            public void setHao_value(String hao_value) {
                this.hao_value = hao_value;
            }

            public String getMei_value() {
                return mei_value;
            }

            public void setMei_value(String mei_value) {
                this.mei_value = mei_value;
            }
        }
    }
}
