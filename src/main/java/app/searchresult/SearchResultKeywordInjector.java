/*
 * Performs one-time Hilt injection of the keyword-search activity when its context becomes
 * available. It obtains the component from the activity's generatedComponent, casts it to
 * SearchResultKeywordComponent and calls injectKeywordSearch. The activity's injected flag ensures
 * repeated callbacks do nothing.
 */
package app.searchresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity;

public final class SearchResultKeywordInjector implements OnContextAvailableListener {
    public final BaseSearchResultKeywordActivity activity;

    @Override // c.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseSearchResultKeywordActivity baseSearchResultKeywordActivity = this.activity;
        if (!baseSearchResultKeywordActivity.injected) {
            // The flag is set before injecting, so a later callback cannot inject the same
            // activity a second time.
            baseSearchResultKeywordActivity.injected = true;
            SearchResultKeywordComponent component = (SearchResultKeywordComponent) baseSearchResultKeywordActivity.generatedComponent();
            // Only the concrete activity may be injected.
            SearchResultKeywordSearchActivity searchActivity = (SearchResultKeywordSearchActivity) baseSearchResultKeywordActivity;
            component.injectKeywordSearch();
        }
    }

    public SearchResultKeywordInjector(BaseSearchResultKeywordActivity baseSearchResultKeywordActivity) {
        this.activity = baseSearchResultKeywordActivity;
    }
}
