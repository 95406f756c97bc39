// Stand-in for the Adjust web bridge (adjust-android-webbridge, not served): puts a JavaScript
// interface "AdjustBridge" into a WebView so that events tracked by the page reach the native
// Adjust SDK (served, com.adjust.sdk), and takes it out again.
package com.adjust.sdk.webbridge;

import android.app.Application;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdjustBridge {
    private static final String INTERFACE_NAME = "AdjustBridge";
    private static AdjustBridge instance;

    private WebView webView;

    private AdjustBridge() {
    }

    public static synchronized AdjustBridge registerAndGetInstance(Application application, WebView webView) {
        if (instance == null) {
            instance = new AdjustBridge();
        }
        instance.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(instance, INTERFACE_NAME);
        return instance;
    }

    public static synchronized void unregister() {
        if (instance != null && instance.webView != null) {
            instance.webView.removeJavascriptInterface(INTERFACE_NAME);
            instance.webView = null;
        }
    }

    /** The page's AdjustEvent as JSON: eventToken, with revenue and currency when it has them. */
    @JavascriptInterface
    public void trackEvent(String eventJson) {
        try {
            JSONObject json = new JSONObject(eventJson);
            AdjustEvent event = new AdjustEvent(json.getString("eventToken"));
            if (json.has("revenue") && json.has("currency")) {
                event.setRevenue(json.getDouble("revenue"), json.getString("currency"));
            }
            Adjust.trackEvent(event);
        } catch (JSONException e) {
            // A malformed event from the page is dropped, as the Adjust SDK drops invalid events
        }
    }
}
