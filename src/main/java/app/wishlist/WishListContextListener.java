/*
 * Context-available callback that performs the one-time injection for WishListActivityBase.
 */
package app.wishlist;

import android.content.Context;

import com.valrevo.staypia.ui.account.wish_list.WishListActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WishListContextListener implements OnContextAvailableListener {
    public final WishListActivityBase activity;

    public WishListContextListener(WishListActivityBase activityBase) {
        activity = activityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        WishListActivityBase activityBase = activity;
        // This guard turns later context events into no-ops.
        if (activityBase.injected) {
            return;
        }
        activityBase.injected = true;
        WishListInjector injector = (WishListInjector) activityBase.generatedComponent();
        // The cast throws ClassCastException unless the activity is a WishListActivity, and it
        // runs before injection.
        WishListActivity wishListActivity = (WishListActivity) activityBase;
        injector.injectComponent();
    }
}
