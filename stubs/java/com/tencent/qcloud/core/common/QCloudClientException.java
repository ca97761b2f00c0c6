// Stand-in for the Tencent COS Android SDK (com.tencent.qcloud.core.common.QCloudClientException), written from this app's calls.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
