// Stand-in for EasyHttp (com.hjq.http), written from this app's calls.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/** Global request settings: EasyConfig.with(client).setServer(..)...into() makes them the current ones. */
public final class EasyConfig {
    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private boolean mLogEnabled = true;
    private int mRetryCount;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) throw new IllegalStateException("EasyConfig.with(...).into() was not called");
        return sConfig;
    }

    public static boolean isInitialized() {
        return sConfig != null;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        if (count < 0) throw new IllegalArgumentException("retry count < 0");
        mRetryCount = count;
        return this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public void into() {
        if (mClient == null) throw new IllegalArgumentException("OkHttpClient is null");
        if (mServer == null) throw new IllegalArgumentException("server is null");
        if (mHandler == null) throw new IllegalArgumentException("handler is null");
        sConfig = this;
    }
}
