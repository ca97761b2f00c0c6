/*
 * Ties request cancellation to a screen's lifecycle: with() attaches a new observer to the owner,
 * and when the owner reaches ON_STOP, stop() cancels requests through EasyHttp.cancel().
 */
package com.hjq.http.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.hjq.http.EasyHttp;

/**
 *    desc   : 请求绑定生命周期
 */
public class HttpLifecycle implements LifecycleObserver {

    /**
     * 将请求绑定到生命周期
     */
    public static void with(LifecycleOwner owner) {
        // Each call adds another observer, so binding one owner twice cancels twice per stop.
        owner.getLifecycle().addObserver(new HttpLifecycle());
    }

    /**
     * 在 onStop 的时候取消所有请求
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        EasyHttp.cancel();
    }
}
