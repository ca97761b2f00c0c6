// Stand-in for EasyHttp (com.hjq.http), written from this app's calls.
package com.hjq.http.config;

/** The server requests go to: host (e.g. "http://127.0.0.1:8080/") plus an optional path prefix. */
public interface IRequestServer {
    String getHost();

    default String getPath() {
        return "";
    }
}
