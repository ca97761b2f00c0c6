// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml.model.CosXmlRequest), written from this app's calls.
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
    protected final String bucket;

    protected CosXmlRequest(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }
}
