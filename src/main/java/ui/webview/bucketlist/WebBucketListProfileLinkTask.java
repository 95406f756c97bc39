/*
 * Runnable that handles a link from the bucket-list profile page, with the constructor's argument
 * order picking the action. Kind 0 opens the JSON's url in the web view. Kind 1 takes the first
 * garsator name, wraps it in a FILTER Garsator, records a profile-path click and opens
 * ZaldeLorActivity with that one garsator. Exceptions are logged and not rethrown.
 */
package ui.webview.bucketlist;

import app.main.InquirySectionFactory;

import app.model.Garsator;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity;

import logging.Logger;

public final class WebBucketListProfileLinkTask implements Runnable {

    // 0 opens the url in the web view, 1 opens the garsator result.
    public final int kind;
    public final WebBucketListProfileActivity activity;
    public final JsonObject jsonObject;

    /**
     * The argument order (activity, json) chooses kind 0, opening the url.
     */
    public WebBucketListProfileLinkTask(final WebBucketListProfileActivity activity, final JsonObject jsonObject) {
        this.kind = 0;
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    public WebBucketListProfileLinkTask(final JsonObject jsonObject, final WebBucketListProfileActivity activity) {
        // The argument order (json, activity) chooses kind 1, the garsator result.
        this.kind = 1;
        this.jsonObject = jsonObject;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    // A missing url makes get return null and getAsString throw; it is logged and
                    // nothing opens.
                    final String url = jsonObject.get("url").getAsString();
                    WebViewActivity.WebViewLauncher.start(activity, url);
                } catch (Exception e) {
                    Logger.instance.logException(e);
                }
                return;
            // Covers kind 1 and any other value.
            default:
                try {
                    // Only the first entry of "garsator" is used. An empty or missing array throws,
                    // is logged, and nothing opens.
                    final String garsatorName = jsonObject.getAsJsonArray("garsator").get(0).getAsJsonObject().get("garsator").getAsString();
                    if (garsatorName != null) {
                        // Builds {"name", "kf_type": FILTER, "garsator": [{"garsator": name}]} from
                        // the single name for the Garsator constructor.
                        JsonObject garsatorJson = new JsonObject();
                        garsatorJson.addProperty("name", garsatorName);
                        garsatorJson.addProperty("kf_type", Garsator.GarsatorKind.FILTER.name());
                        JsonArray keytalks = new JsonArray();
                        JsonObject garsatorEntry = new JsonObject();
                        garsatorEntry.addProperty("garsator", garsatorName);
                        keytalks.add(garsatorEntry);
                        garsatorJson.add("garsator", keytalks);
                        Garsator garsator = new Garsator(garsatorJson, true);
                        // The click is tracked before the launch, so it is recorded even if start
                        // throws.
                        MyTrackerAdjust.Keytalks.INSTANCE.aj_garsator_click(garsatorName, MyTrackerAdjust.Path.PROFILE);
                        ZaldeLorActivity.Launcher.start(activity, java.util.Collections.singletonList(garsator));
                    }
                } catch (Exception e) {
                    Logger.instance.logException(e);
                }
                return;
        }
    }
}
