// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml.CosXmlServiceConfig), written from this app's calls.
package com.tencent.cos.xml;

/** Region and scheme as set; uploads go to the endpoint in system property cos.endpoint instead. */
public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder b) {
        this.region = b.region;
        this.https = b.https;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    /** http://127.0.0.1:18686/cos unless the system property cos.endpoint says otherwise. */
    public String getEndpoint() {
        return System.getProperty("cos.endpoint", "http://127.0.0.1:18686/cos");
    }

    public static class Builder {
        private String region;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
