/*
 * Wraps EventBus.getDefault() so that register and unregister first check isRegistered; EventBus
 * rejects registering the same subscriber twice. post hands the event to subscribers of its type.
 */
package com.hl.chat.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus, registering a subscriber at most once.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
