// Stand-in for the Tencent COS Android SDK (com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider), written from this app's calls.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Keeps the last fetched credentials and fetches new ones once they have expired. */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
            if (credentials == null || !credentials.isValid()) {
                credentials = null;
                throw new QCloudClientException("no valid credentials");
            }
        }
        return credentials;
    }
}
