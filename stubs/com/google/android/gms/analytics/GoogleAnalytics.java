// Stand-in for com.google.android.gms.analytics.GoogleAnalytics of Google Analytics for Android
// (play-services-analytics-impl is not served): one instance per process that creates trackers.
// The client id ("&cid") is a random UUID kept in the app's private preferences, as GA keeps it.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private final String clientId;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = this.context.getSharedPreferences("gaClientId", Context.MODE_PRIVATE);
        String id = prefs.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("clientId", id).apply();
        }
        clientId = id;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, clientId);
    }
}
