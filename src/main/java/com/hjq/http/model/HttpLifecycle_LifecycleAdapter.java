/*
 * Routes lifecycle events to a HttpLifecycle receiver. callMethods skips the catch-all pass and
 * calls stop() only for ON_STOP, and only if the logger, when present, approves the call.
 */
package com.hjq.http.model;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HttpLifecycle_LifecycleAdapter implements GeneratedAdapter {

    final HttpLifecycle mReceiver;

    HttpLifecycle_LifecycleAdapter(HttpLifecycle receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
          MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // With onAny set, the call is for catch-all handlers, and the receiver declares none.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                mReceiver.stop();
            }
        }
    }
}
