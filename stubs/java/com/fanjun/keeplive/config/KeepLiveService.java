// Stand-in for KeepLive (com.fanjun.keeplive), written from this app's calls.
package com.fanjun.keeplive.config;

/** Told when keep-alive work starts and stops. */
public interface KeepLiveService {

    void onWorking();

    void onStop();
}
