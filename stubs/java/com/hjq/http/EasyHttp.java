// Stand-in for EasyHttp (com.hjq.http), written from this app's calls.
package com.hjq.http;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Cancels requests of the configured OkHttpClient. */
public final class EasyHttp {
    private EasyHttp() {
    }

    /** Cancels every queued and running call. Does nothing before EasyConfig.into(). */
    public static void cancel() {
        if (EasyConfig.isInitialized()) EasyConfig.getInstance().getClient().dispatcher().cancelAll();
    }

    /** Cancels the calls whose request tag equals tag. */
    public static void cancel(Object tag) {
        if (tag == null || !EasyConfig.isInitialized()) return;
        OkHttpClient client = EasyConfig.getInstance().getClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
