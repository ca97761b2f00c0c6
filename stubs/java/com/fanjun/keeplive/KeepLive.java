// Stand-in for KeepLive (com.fanjun.keeplive), written from this app's calls.
package com.fanjun.keeplive;

import android.app.Application;

import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;

/** Keep-alive services can't run here: startWork keeps its arguments and starts nothing. */
public final class KeepLive {

    public enum RunMode {
        ENERGY, ROGUE
    }

    public static Application application;
    public static RunMode runMode;
    public static ForegroundNotification foregroundNotification;
    public static KeepLiveService keepLiveService;

    private KeepLive() {
    }

    public static void startWork(Application application, RunMode runMode, ForegroundNotification foregroundNotification,
                                 KeepLiveService keepLiveService) {
        KeepLive.application = application;
        KeepLive.runMode = runMode;
        KeepLive.foregroundNotification = foregroundNotification;
        KeepLive.keepLiveService = keepLiveService;
    }
}
