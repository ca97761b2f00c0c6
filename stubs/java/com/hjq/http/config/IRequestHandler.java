// Stand-in for EasyHttp (com.hjq.http), written from this app's calls.
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns a response into the result object, and a failure into the exception reported. */
public interface IRequestHandler {
    /** By default the body text. */
    default Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        return response.body() == null ? null : response.body().string();
    }

    /** By default the exception itself. */
    default Exception requestFail(LifecycleOwner lifecycle, Exception e) {
        return e;
    }
}
