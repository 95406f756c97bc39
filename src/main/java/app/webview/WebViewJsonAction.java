/*
 * Acts on a JSON message for the history web view. Type 0 sets the view model's url to the
 * message's url string, and other types open the room-and-guest screen with its rooms string
 * through the first result launcher. Each branch catches and logs any exception.
 */
package app.webview;

import android.content.Intent;

import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;
import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity;

import com.google.gson.JsonObject;
import logging.Logger;

public final class WebViewJsonAction implements Runnable {
    public final HistoryWebViewActivity activity;
    public final JsonObject jsonObject;
    public final int type;

    public WebViewJsonAction(HistoryWebViewActivity historyWebViewActivity, JsonObject jsonObject, int i) {
        this.type = i;
        this.activity = historyWebViewActivity;
        this.jsonObject = jsonObject;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    // A missing url key, a null or non-primitive value, or a call off the main
                    // thread throws here and is only logged.
                    activity.getViewModel().url.setValue(jsonObject.get("url").getAsString());
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
            default:
                try {
                    Intent intent = SearchResultRoomAndGuestActivity.RoomAndGuestIntentFactory.createIntent(activity, jsonObject.get("rooms").getAsString());
                    activity.getFirstResultLauncher().launch(intent);
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
        }
    }
}
