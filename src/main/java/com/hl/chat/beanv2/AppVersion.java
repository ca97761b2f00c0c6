/*
 * Holds the app version answer: the usual code, msg and data envelope plus server_time, with the
 * Android release details two levels down in data.android. Fields carry the JSON key names, so
 * Gson can fill them without annotations; a missing key leaves code at 0 and every object or
 * String at null.
 */
package com.hl.chat.beanv2;

public class AppVersion {
    private int code;
    private String msg;
    private DataBean data;
    /**
     * Kept as the server's text and never parsed here.
     */
    private String server_time;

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

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public static class DataBean {
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        /**
         * Every detail is a String, version and android_is_must included, so any check on them is
         * a text comparison; data or android is null when the server omits it, so read them with
         * null checks.
         */
        public static class AndroidBean {
            private String android_version;
            private String android_is_must;
            private String android_content;
            private String android_down_url;

            public String getAndroid_version() {
                return android_version;
            }

            public void setAndroid_version(String android_version) {
                this.android_version = android_version;
            }

            public String getAndroid_is_must() {
                return android_is_must;
            }

            public void setAndroid_is_must(String android_is_must) {
                this.android_is_must = android_is_must;
            }

            public String getAndroid_content() {
                return android_content;
            }

            public void setAndroid_content(String android_content) {
                this.android_content = android_content;
            }

            public String getAndroid_down_url() {
                return android_down_url;
            }

            public void setAndroid_down_url(String android_down_url) {
                this.android_down_url = android_down_url;
            }
        }
    }
}
