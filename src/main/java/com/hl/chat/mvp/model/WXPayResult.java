/*
 * Holds the parameters of a WeChat pay request inside a nested url object. These are the app id,
 * partner id, prepay id, nonce, timestamp, package and sign, which are the values WXPay.pay takes
 * as its arguments.
 */
package com.hl.chat.mvp.model;

import com.google.gson.annotations.SerializedName;

public class WXPayResult {
    /**
     * Null until setUrl is called, so getUrl().getAppid() needs a null check first.
     */
    private UrlBean url;

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean {
        /**
         * Stored as an int, while WXPay.pay takes the timestamp as a String, so convert it with
         * String.valueOf before the call.
         */
        private int timestamp;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Gson maps the JSON key package to this field, because package is a reserved word in Java
         * and cannot be a field name.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
