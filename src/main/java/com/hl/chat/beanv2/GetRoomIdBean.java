/*
 * Holds a reply with a numeric code, a text message and one room record made of an int id, a name
 * and a background string. Each method only reads or writes its own field, so no value is checked
 * or converted.
 */
package com.hl.chat.beanv2;

public class GetRoomIdBean {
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
         * room_id is an int here but a String in HimInfoBean, so passing it between the two needs
         * a conversion. It reads 0 when never set, the same as a real 0.
         */
        private int room_id;
        private String name;
        private String background;

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }
    }
}
