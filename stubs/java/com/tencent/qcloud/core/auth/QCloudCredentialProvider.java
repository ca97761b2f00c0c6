// Stand-in for the Tencent COS Android SDK (com.tencent.qcloud.core.auth.QCloudCredentialProvider), written from this app's calls.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}
