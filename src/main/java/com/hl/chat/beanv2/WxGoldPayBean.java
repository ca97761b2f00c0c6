/*
 * Carries a code, a message and a data object whose url field is itself an object of parameters:
 * appid, partnerid, prepayid, noncestr, a long timestamp, a package value and a sign. Gson's
 * SerializedName annotation ties the package key to a field with a legal Java name.
 */
package com.hl.chat.beanv2;

import com.google.gson.annotations.SerializedName;

public class WxGoldPayBean {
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
         * Despite the name url, this holds a nested object, not a string, unlike the url field in
         * ZfbGoldPayBean.
         */
        private UrlBean url;

        public UrlBean getUrl() {
            return url;
        }

        public void setUrl(UrlBean url) {
            this.url = url;
        }

        public static class UrlBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is a long, unlike the string fields around it, so values beyond int range
             * fit; unset it reads 0.
             */
            private long timestamp;
            /**
             * package is a Java keyword and cannot name a field, so the value lives in packageX
             * while Gson reads and writes it under the key package; renaming packageX keeps that
             * mapping, but dropping the annotation would make Gson look for a key named packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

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

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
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
}
