// Stand-in for the Tencent COS Android SDK (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials), written from this app's calls.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    /** Whether the credentials have not expired yet. */
    boolean isValid();
}
