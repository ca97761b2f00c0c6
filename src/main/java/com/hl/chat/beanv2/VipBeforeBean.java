/*
 * Holds a code, a message and one data object with two lists: price options, each a day string, a
 * price string and a check flag, and descriptive entries, each with a title, a son_title and an
 * img string. The two lists are independent; nothing pairs a price option with a desc entry.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class VipBeforeBean {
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
        private List<PriceBean> price;
        private List<DescBean> desc;

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public List<DescBean> getDesc() {
            return desc;
        }

        public void setDesc(List<DescBean> desc) {
            this.desc = desc;
        }

        public static class PriceBean {
            /**
             * day and price are both text, so comparing or summing options requires parsing; the
             * bean never validates them.
             */
            private String day;
            private String price;
            /**
             * Every option starts unchecked; nothing here keeps at most one checked, so callers
             * wanting a single choice must clear the others themselves.
             */
            private boolean check;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class DescBean {
            private String title;
            /**
             * son_title and img are independent strings; either may be null while title is set.
             */
            private String son_title;
            private String img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSon_title() {
                return son_title;
            }

            public void setSon_title(String son_title) {
                this.son_title = son_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
