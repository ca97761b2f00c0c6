// Stand-in for PrivacySentry (com.yl.lib), written from this app's calls.
package com.yl.lib.sentry.hook;

/** Told the path of the privacy-call report once it is written. */
public interface PrivacyResultCallBack {

    void onResultCallBack(String filePath);
}
