// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml.model.CosXmlResult), written from this app's calls.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    /** Where the uploaded object can be read back. */
    public String accessUrl;
}
