/*
 * Handles promotion and banner events for MainActivity, with the type given at construction
 * choosing the path. Type 0 stores the emitted Promotion on the activity and may show it in a
 * PromotionBottomSheetFragment. Any other type consumes a ConsumableValue with a
 * BannerStateHandler.
 */
package app.main;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.ui.main.MainActivity;

import app.misc.ConsumableValue;
import app.model.Promotion;
import bottomsheet.PromotionBottomSheetFragment;

// Observer shared by several LiveData sources of MainActivity; type selects the handling.
public final class MainActivityObserver implements Observer {

    public final int type;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                {
                    Promotion promotion = (Promotion) t;
                    // The promotion is stored before the tutorial check, so the activity keeps the
                    // latest one even when the sheet is held back.
                    activity.promotion = promotion;
                    // If the tutorial key was never written, getBoolean returns the default false
                    // and no sheet is shown.
                    SharedPreferences preferences = activity.sharedPreferences;
                    // The bottom sheet is shown only once the home tutorial is complete
                    if (preferences.getBoolean("prefs_key_home_tutorial_complete", false)) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        PromotionBottomSheetFragment.Launcher.show(supportFragmentManager, promotion);
                    }
                    return;
                }
            default:
                {
                    // Any type other than 0 expects a ConsumableValue; any other value fails with
                    // ClassCastException.
                    ConsumableValue event = (ConsumableValue) t;
                    event.consumeWith(new BannerStateHandler(activity));
                    return;
                }
        }
    }
}
