/*
 * Holds a list of rows whose fields are all Strings except the int id. Among them num1, num2 and
 * zongnum are set independently, and nothing here keeps zongnum consistent with the other two. Any
 * relation between dongusdt, dongjie and the numbers is likewise left to the code that fills or
 * reads these objects.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class MyTradeReleaseResult {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * A row with one int and nine String fields. Unset Strings read as null and the id reads as 0.
     */
    public static class DataDTO {
        private String anniu1;
        /**
         * A primitive int; 0 doubles as the unset value.
         */
        private int id;
        private String num1;
        private String dongusdt;
        private String num2;
        /**
         * Stored as given, not computed. If num1 is "3" and num2 is "4", this still returns
         * whatever string was set, which need not be "7".
         */
        private String zongnum;
        private String miaoshu;
        /**
         * A String here, while the similar rows in other classes use an int status and a String
         * type. Values of this field are not checked.
         */
        private String type;
        private String dongjie;
        private String zhifu;

        public String getAnniu1() {
            return anniu1;
        }

        public void setAnniu1(String anniu1) {
            this.anniu1 = anniu1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNum1() {
            return num1;
        }

        public void setNum1(String num1) {
            this.num1 = num1;
        }

        public String getDongusdt() {
            return dongusdt;
        }

        public void setDongusdt(String dongusdt) {
            this.dongusdt = dongusdt;
        }

        public String getNum2() {
            return num2;
        }

        public void setNum2(String num2) {
            this.num2 = num2;
        }

        public String getZongnum() {
            return zongnum;
        }

        public void setZongnum(String zongnum) {
            this.zongnum = zongnum;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDongjie() {
            return dongjie;
        }

        public void setDongjie(String dongjie) {
            this.dongjie = dongjie;
        }

        public String getZhifu() {
            return zhifu;
        }

        public void setZhifu(String zhifu) {
            this.zhifu = zhifu;
        }
    }
}
