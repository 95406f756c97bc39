/*
 * Navigation steps for the history web view, picked by type: type 0 opens the booking deep-link
 * landing, type 1 sets the activity's result, and any other type opens the main screen through a
 * home deep link. Each step logs and swallows its exception.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;
import com.valrevo.staypia.ui.main.MainActivity;

import java.util.HashMap;

import app.deeplink.DeepLinkLandingType;
import logging.Logger;

public final class WebViewLinkAction implements Runnable {
    public final HistoryWebViewActivity activity;
    public final int type;

    public WebViewLinkAction(HistoryWebViewActivity historyWebViewActivity, int i) {
        this.type = i;
        this.activity = historyWebViewActivity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    activity.startActivity(DeepLinkLandingType.BOOKING.getIntentFromData(activity, new HashMap<>()));
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
            case 1:
                try {
                    Intent intent = activity.getIntent();
                    // The activity's own launch intent is reused as result data, so the caller
                    // receives its original extras plus update_room_data set to true.
                    intent.putExtra("update_room_data", true);
                    // -1 is Activity.RESULT_OK; the result reaches the caller only when this
                    // activity finishes, which this step does not do.
                    activity.setResult(-1, intent);
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
            default:
                try {
                    MainActivity.Companion companion = MainActivity.Companion;
                    Uri uri = new Uri.Builder().scheme(activity.getString(R.string.app_scheme))
                            .appendQueryParameter("landing_type", "home").build();
                    activity.startActivity(companion.buildDeepLinkIntent(activity, uri));
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
        }
    }
}
