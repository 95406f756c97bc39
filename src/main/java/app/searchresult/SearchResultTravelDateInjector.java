/*
 * Performs one-time Hilt injection of the travel-date activity when its context becomes available.
 * It obtains the component from the activity's generatedComponent, casts it to
 * SearchResultTravelDateComponent and calls injectTravelDate. The activity's injected flag ensures
 * repeated callbacks do nothing.
 */
package app.searchresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity;

public final class SearchResultTravelDateInjector implements OnContextAvailableListener {
    public final BaseSearchResultTravelDateActivity activity;

    @Override // c.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseSearchResultTravelDateActivity baseSearchResultTravelDateActivity = this.activity;
        if (!baseSearchResultTravelDateActivity.injected) {
            // The flag is set before injecting, so a later callback cannot inject the same
            // activity a second time.
            baseSearchResultTravelDateActivity.injected = true;
            SearchResultTravelDateComponent component = (SearchResultTravelDateComponent) baseSearchResultTravelDateActivity.generatedComponent();
            // Only the concrete activity may be injected.
            SearchResultTravelDateActivity travelDateActivity = (SearchResultTravelDateActivity) baseSearchResultTravelDateActivity;
            component.injectTravelDate();
        }
    }

    public SearchResultTravelDateInjector(BaseSearchResultTravelDateActivity baseSearchResultTravelDateActivity) {
        this.activity = baseSearchResultTravelDateActivity;
    }
}
