// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml.exception.CosXmlServiceException), written from this app's calls.
package com.tencent.cos.xml.exception;

/** The server answered the upload with an error status. */
public class CosXmlServiceException extends Exception {
    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
