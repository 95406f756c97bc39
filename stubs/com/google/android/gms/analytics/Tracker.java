// Stand-in for com.google.android.gms.analytics.Tracker of Google Analytics for Android
// (play-services-analytics-impl is not served, and its collection server can't be reached here).
// Holds the tracker's parameters; send() merges them with the hit's and dispatches the hit to the
// log (tag "GAv4"), the only receiver available here.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();
    private boolean exceptionReporting;

    Tracker(String trackingId, String clientId) {
        params.put("&tid", trackingId);
        params.put("&cid", clientId);
    }

    public void set(String key, String value) {
        synchronized (params) {
            params.put(key, value);
        }
    }

    public String get(String key) {
        synchronized (params) {
            return params.get(key);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setAnonymizeIp(boolean anonymize) {
        set("&aip", anonymize ? "1" : "0");
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    /**
     * Reports uncaught exceptions as exception hits and then hands them to the handler that was
     * installed before.
     */
    public void enableExceptionReporting(boolean enable) {
        if (!enable || exceptionReporting) {
            return;
        }
        exceptionReporting = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "exception");
            hit.put("&exd", error.getClass().getName() + ": " + error.getMessage());
            hit.put("&exf", "1");
            send(hit);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public void send(Map<String, String> hit) {
        Map<String, String> merged = new TreeMap<>();
        synchronized (params) {
            merged.putAll(params);
        }
        merged.putAll(hit);
        Log.v("GAv4", "Dispatching hit: " + merged);
    }
}
