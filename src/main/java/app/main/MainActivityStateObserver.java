/*
 * Reacts to three kinds of MainActivity LiveData changes, chosen by the type given at
 * construction. Type 0 ignores the value and shows a new-version dialog whose confirm button
 * carries a MarketRedirectListener. Type 1 preloads a list of image URLs through the activity's
 * Glide RequestManager. Any other type consumes a ConsumableValue with a ViewStateAnimator.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.MainActivity;

import java.util.List;

import app.misc.ConsumableValue;
import kotlin.Pair;
import app.util.ClickHelper;

// Observer shared by several LiveData sources of MainActivity; type selects the handling.
public final class MainActivityStateObserver implements Observer {

    public final int type;
    public final MainActivity activity;

    public MainActivityStateObserver(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                {
                    String title = activity.getString(R.string.splash_new_version_available);
                    String message = activity.getString(R.string.splash_there_is_a_newer_version_available_for_download_please_update_the_app_by_visiting_the_google_play);
                    String confirm = activity.getString(R.string.dialog_confirm);
                    MarketRedirectListener action = new MarketRedirectListener(activity);
                    // Only the confirm button is supplied; the last two arguments are passed as
                    // null.
                    ClickHelper.showConfirmDialog(activity, title, message, new Pair<>(confirm, action), null, null);
                    return;
                }
            case 1:
                {
                    // The raw List is cast to String element by element in the loop below, so a
                    // non-String element fails with ClassCastException there.
                    List list = (List) t;
                    // An empty list starts no requests.
                    RequestManager requestManager = activity.requestManager;
                    // Load each image at its original size in the background
                    for (String url : (List<String>) list) {
                        RequestBuilder builder = requestManager.asDrawable().load(url);
                        builder.preload();
                    }
                    return;
                }
            default:
                {
                    // Any type other than 0 or 1 expects a ConsumableValue.
                    ConsumableValue event = (ConsumableValue) t;
                    event.consumeWith(new ViewStateAnimator(activity));
                    return;
                }
        }
    }
}
