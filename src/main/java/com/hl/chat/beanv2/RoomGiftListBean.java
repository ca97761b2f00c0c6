/*
 * Holds a list nested two levels deep: the outer data object wraps a second data field that holds
 * the DataBean2 entries, so readers reach them through getData().getData(). Each entry keeps an
 * id, a name, two image strings, a price and a check flag.
 */
package com.hl.chat.beanv2;

import java.util.List;

public class RoomGiftListBean {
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
         * Shares the name data with the outer field but sits one level deeper; it is null until
         * set, so both getData() calls need null handling.
         */
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        public static class DataBean2 {
            private int id;
            private String name;
            private String image;
            private String effects_image;
            /**
             * Price is text, not a number, so callers must parse it before any arithmetic.
             */
            private String price;
            /**
             * Defaults to false and changes only through setCheck.
             */
            private boolean check;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getEffects_image() {
                return effects_image;
            }

            public void setEffects_image(String effects_image) {
                this.effects_image = effects_image;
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
    }
}
