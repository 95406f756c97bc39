/*
 * Handles a JSON message from the history web view. Type 0 loads the message's url into the page's
 * web view, and other types open the image viewer at an index over the file paths listed in the
 * message. A failure in either branch is logged and nothing else happens.
 */
package app.webview;

import com.valrevo.staypia.ui.common.image_viewer.ImageViewerActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;
import logging.Logger;

public final class WebViewJsonMediaAction implements Runnable {
    public final HistoryWebViewActivity activity;
    public final JsonObject jsonObject;
    public final int type;

    public WebViewJsonMediaAction(HistoryWebViewActivity historyWebViewActivity, JsonObject jsonObject, int i) {
        this.type = i;
        this.activity = historyWebViewActivity;
        this.jsonObject = jsonObject;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    String url = jsonObject.get("url").getAsString();
                    activity.getBinding().wvWebviewContents.loadUrl(url);
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
            default:
                try {
                    ImageViewerActivity.Companion companion = ImageViewerActivity.Companion;
                    int index = jsonObject.get("index").getAsInt();
                    JsonArray array = jsonObject.getAsJsonArray("list");
                    // collectionSizeOrDefault only sets the starting capacity: it gives the size
                    // for a collection and 10 otherwise, and the list grows as needed.
                    ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
                    for (JsonElement element : array) {
                        // Example: {index:1, list:[{file_path:a},{file_path:b}]} starts the viewer
                        // at 1 with [a, b]; a missing list or an entry that is not an object
                        // throws, so the viewer is not started.
                        list.add(element.getAsJsonObject().get("file_path").getAsString());
                    }
                    companion.start(activity, index, list);
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
        }
    }
}
