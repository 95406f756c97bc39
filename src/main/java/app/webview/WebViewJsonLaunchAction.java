/*
 * Handles a JSON message on the web view activity by launching another screen for a result: type 0
 * opens the history web view at the message's url, and other types open the room-and-guest picker
 * with its rooms string.
 */
package app.webview;

import android.content.Intent;

import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity;

import com.google.gson.JsonObject;
import logging.Logger;

public final class WebViewJsonLaunchAction implements Runnable {
    public final WebViewActivity activity;
    public final JsonObject jsonObject;
    public final int type;

    public WebViewJsonLaunchAction(WebViewActivity webViewActivity, JsonObject jsonObject, int i) {
        this.type = i;
        this.activity = webViewActivity;
        this.jsonObject = jsonObject;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    // Each branch uses its own registered launcher, so the result comes back to
                    // the callback registered with that launcher.
                    Intent intent = HistoryWebViewActivity.HistoryWebViewLauncher.createIntent(activity, jsonObject.get("url").getAsString(), null);
                    activity.historyLauncher.launch(intent);
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
            default:
                try {
                    Intent intent = SearchResultRoomAndGuestActivity.RoomAndGuestIntentFactory.createIntent(activity, jsonObject.get("rooms").getAsString());
                    activity.roomAndGuestLauncher.launch(intent);
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
        }
    }
}
