/*
 * Thin wrapper over EventBus.getDefault() for subscribing, unsubscribing and posting AppBean
 * events.
 */
package com.ralrevik.drugpin.utils;

import com.ralrevik.drugpin.bean.AppBean;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide events: an AppBean whose code names the event.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so repeat calls are skipped.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(AppBean event) {
        EventBus.getDefault().post(event);
    }
}
