/*
 * Performs the search result activity's injection once, when its context first becomes available,
 * through the component taken from the base activity.
 */
package app.search_result;

import android.content.Context;

import com.valrevo.staypia.ui.search_result.SearchResultActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SearchResultInjectListener implements OnContextAvailableListener {
    public final SearchResultBaseActivity activity;

    public SearchResultInjectListener(final SearchResultBaseActivity searchResultBaseActivity) {
        this.activity = searchResultBaseActivity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final SearchResultBaseActivity searchResultBaseActivity = this.activity;
        // Because injected is set before the work, later context callbacks on the same activity
        // skip it.
        if (!searchResultBaseActivity.injected) {
            searchResultBaseActivity.injected = true;
            // The generated component must implement SearchResultComponent, or this cast throws
            // ClassCastException.
            SearchResultComponent component = (SearchResultComponent) searchResultBaseActivity.generatedComponent();
            // The cast makes sure only the search result activity gets injected.
            SearchResultActivity searchResultActivity = (SearchResultActivity) searchResultBaseActivity;
            component.showResults();
        }
    }
}
