/*
 * Performs one-time Hilt injection of the room-and-guest activity when its context becomes
 * available. It obtains the component from the activity's generatedComponent, casts it to
 * SearchResultRoomGuestComponent and calls injectRoomAndGuest. The activity's injected flag
 * ensures repeated callbacks do nothing.
 */
package app.searchresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity;

public final class SearchResultRoomGuestInjector implements OnContextAvailableListener {
    public final BaseSearchResultRoomGuestActivity activity;

    @Override // c.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseSearchResultRoomGuestActivity baseSearchResultRoomGuestActivity = this.activity;
        if (!baseSearchResultRoomGuestActivity.injected) {
            // The flag is set before injecting, so a later callback cannot inject the same
            // activity a second time.
            baseSearchResultRoomGuestActivity.injected = true;
            SearchResultRoomGuestComponent component = (SearchResultRoomGuestComponent) baseSearchResultRoomGuestActivity.generatedComponent();
            // Only the concrete activity may be injected.
            SearchResultRoomAndGuestActivity roomAndGuestActivity = (SearchResultRoomAndGuestActivity) baseSearchResultRoomGuestActivity;
            component.injectRoomAndGuest();
        }
    }

    public SearchResultRoomGuestInjector(BaseSearchResultRoomGuestActivity baseSearchResultRoomGuestActivity) {
        this.activity = baseSearchResultRoomGuestActivity;
    }
}
