/*
 * Reacts to MainActivity LiveData changes in one of two ways, fixed by the type given at
 * construction. Type 0 ignores the emitted value and re-reads the activity's current intent. If
 * IntentUtils.shouldHandle accepts it, a landing intent is resolved from the data URI's
 * landing_type or else from the extras. That result is passed in turn to the activity's handle,
 * launch and tracking methods. Any other type treats the value as a ConsumableValue and consumes
 * it with a MainStateObserver.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.valrevo.staypia.ui.main.MainActivity;

import app.deeplink.DeepLinkLandingType;
import app.misc.ConsumableValue;
import intents.IntentUtils;

// Observer shared by several LiveData sources of MainActivity; type selects the handling.
public final class MainActivityIntentObserver implements Observer {

    public final int type;
    public final MainActivity activity;

    public MainActivityIntentObserver(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                {
                    // The emitted value plays no part here; the intent always comes from the
                    // activity itself.
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        boolean handleable = IntentUtils.shouldHandle(intent);
                        Intent landingIntent = null;
                        if (!handleable) {
                            // An intent that shouldHandle rejects is dropped, so none of the three
                            // activity calls below run for it.
                            intent = null;
                        }
                        if (intent != null) {
                            Uri data = intent.getData();
                            // A deep link's landing type wins; otherwise the extras decide
                            resolve: {
                                if (data != null) {
                                    DeepLinkLandingType.Companion companion = DeepLinkLandingType.Companion;
                                    String landingType = data.getQueryParameter("landing_type");
                                    // A missing landing_type parameter becomes an empty string
                                    // before the lookup.
                                    Intent deepLinkIntent = companion.fromLandingType(landingType == null ? "" : landingType)
                                            .getIntent(activity, data);
                                    // When the deep link yields no intent, resolution falls
                                    // through to the extras instead of stopping.
                                    if (deepLinkIntent != null) {
                                        landingIntent = deepLinkIntent;
                                        break resolve;
                                    }
                                }
                                Bundle extras = intent.getExtras();
                                if (extras != null) {
                                    landingIntent = activity.buildIntentFromBundle(extras);
                                }
                            }
                            // landingIntent can still be null here, when the URI yields no intent
                            // and there are no extras; all three calls receive it as it is.
                            activity.handleNewIntentType(landingIntent);
                            activity.launchSubLandingIntent(landingIntent);
                            activity.trackSubLandingPage(landingIntent);
                        }
                    }
                    return;
                }
            default:
                {
                    // Any type other than 0 expects a ConsumableValue; any other value fails with
                    // ClassCastException.
                    ConsumableValue event = (ConsumableValue) t;
                    event.consumeWith(new MainStateObserver(activity));
                    return;
                }
        }
    }
}
