package com.hl.chat.base;

import com.hjq.http.config.IRequestServer;

/**
 * EasyHttp's server: the app's backend at {@link Constants#URL}.
 */
public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        return Constants.URL;
    }
}
