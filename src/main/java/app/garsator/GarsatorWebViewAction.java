/*
 * Runnable that acts on a JSON item for a BucketListProfileFragment. The URL branch reads the
 * item's "url" string and starts WebViewActivity on it. The other branch reads the first nested
 * "garsator" name, wraps it in a new FILTER Garsator, starts ZaldeLorActivity with a one-element
 * list and records a tracking event with the PROFILE path. Both branches need an attached
 * fragment, because requireContext() throws otherwise. Both catch every Exception and log it
 * through Timber, so a malformed item or a detached fragment ends the action without an error
 * reaching the caller.
 */
package app.garsator;

import app.main.InquirySectionFactory;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.model.Garsator;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Behaviour depends on which constructor was used. Kind 0 opens a URL in a WebView, and kind 1
 * opens a garsator search result.
 */
public final class GarsatorWebViewAction implements Runnable {
    /**
     * Fixed at construction; run() sends 0 to the URL branch and every other value to the default
     * branch.
     */
    public final int kind;
    public final BucketListProfileFragment fragment;
    public final JsonObject jsonObject;

    /**
     * Argument order alone selects the variant: fragment first gives kind 0.
     */
    public GarsatorWebViewAction(BucketListProfileFragment fragment, JsonObject jsonObject) {
        this.kind = 0;
        this.fragment = fragment;
        this.jsonObject = jsonObject;
    }

    /**
     * The same two types in reverse order give kind 1.
     */
    public GarsatorWebViewAction(JsonObject jsonObject, BucketListProfileFragment fragment) {
        this.kind = 1;
        this.jsonObject = jsonObject;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.fragment;
                JsonObject jsonObject = this.jsonObject;
                // These null checks sit before the try, so a null field throws out of run()
                // instead of being logged by the catch.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
                try {
                    WebViewActivity.WebViewLauncher webViewLauncher = WebViewActivity.WebViewLauncher;
                    // requireContext() throws IllegalStateException when the fragment is not
                    // attached; the catch logs it and nothing opens.
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // get("url") returns null when the key is absent, so the chained getAsString()
                    // throws; a value that is not a string-like primitive throws as well. Both are
                    // caught below.
                    String url = jsonObject.get("url").getAsString();
                    Intrinsics.checkNotNullExpressionValue(url, "jsonObject.get(\"url\").asString");
                    WebViewActivity.WebViewLauncher.start(requireContext, url);
                    return;
                } catch (Exception e) {
                    // Any failure inside the try, including the launch itself, is only logged, and
                    // run() returns normally.
                    Timber.e(e);
                    return;
                }
            }
            default: {
                JsonObject jsonObject = this.jsonObject;
                BucketListProfileFragment fragment = this.fragment;
                // As in the URL branch, a null field throws here, outside the try.
                Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // Reads the nested "garsator" string. A failure at any step of the chain throws
                    // and is logged below.
                    String garsatorName = jsonObject.getAsJsonArray("garsator").get(0).getAsJsonObject().get("garsator").getAsString();
                    if (garsatorName != null) {
                        // Builds a filter garsator. For name "spa" this gives
                        // {"name":"spa","kf_type":"FILTER","garsator":[{"garsator":"spa"}]}.
                        JsonObject garsatorJson = new JsonObject();
                        garsatorJson.addProperty("name", garsatorName);
                        garsatorJson.addProperty("kf_type", Garsator.GarsatorKind.FILTER.name());
                        JsonArray jsonArray = new JsonArray();
                        JsonObject garsatorItem = new JsonObject();
                        garsatorItem.addProperty("garsator", garsatorName);
                        jsonArray.add(garsatorItem);
                        garsatorJson.add("garsator", jsonArray);
                        Garsator garsator = new Garsator(garsatorJson, true);
                        ZaldeLorActivity.Launcher launcher = ZaldeLorActivity.Launcher;
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // The activity receives a single-element list that holds only the newly
                        // built filter garsator.
                        launcher.start(requireContext, InquirySectionFactory.listOf(garsator));
                        BucketListProfileFragment.Companion companion = BucketListProfileFragment.Companion;
                        fragment.getViewModel();
                        // Tracking runs only after the launch call returns, so if the launch
                        // throws, no event is recorded.
                        MyTrackerAdjust.Keytalks.INSTANCE.aj_garsator_click(garsator.resolveName(), MyTrackerAdjust.Path.PROFILE);
                    }
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
            }
        }
    }
}
