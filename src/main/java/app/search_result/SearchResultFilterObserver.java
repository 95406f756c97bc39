/*
 * Observer for search screen events whose constructor kind picks the reaction. Kind 0 opens the
 * filter screen with the current filter and place name. Kind 1 replaces any refresh prompt already
 * shown with a new refresh-or-ignore dialog. Any other kind turns the loading message on or off.
 */
package app.search_result;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import app.databinding.SearchResultActivityBinding;
import app.model.Filter;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;
import com.valrevo.staypia.ui.search_result.filter.FilterActivity;

import app.util.ClickHelper;

import java.util.Objects;

import kotlin.Pair;

public final class SearchResultFilterObserver implements Observer {

    public final int kind;
    public final SearchResultActivity activity;

    /**
     * Each branch treats the payload in its own way: Filter for kind 0, unused for kind 1, and
     * Boolean for the rest.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SearchResultActivity searchResultActivity = activity;
                    Filter filter = (Filter) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    Object placeNameValue = searchResultActivity.getViewModel().placeNameState.getValue();
                    // The place name must already be set; a null value throws NullPointerException
                    // before the filter screen opens.
                    Objects.requireNonNull(placeNameValue);
                    String placeName = (String) placeNameValue;
                    Intent intent = new Intent(searchResultActivity, FilterActivity.class);
                    // A null filter leaves the extra out, so the filter screen receives only the
                    // place name.
                    if (filter != null) {
                        intent.putExtra("filter", filter);
                    }
                    intent.putExtra("place_name", placeName);
                    // Launching through filterLauncher delivers the result to the callback that
                    // launcher was registered with.
                    searchResultActivity.filterLauncher.launch(intent);
                    return;
                }
            case 1:
                {
                    SearchResultActivity searchResultActivity = activity;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    AppCompatDialog dialog = searchResultActivity.refreshDialog;
                    // Dismissing the previous dialog first keeps at most one refresh prompt on
                    // screen, because the field is then overwritten with the new dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String string = searchResultActivity.getResources()
                            .getString(R.string.search_result_update_to_see_the_latest_prices_nif_you_proceed_without_updating_the_reservation_may_not_be_completed);
                    String refresh = searchResultActivity.getString(R.string.search_result_refresh);
                    SearchResultRetryListener retryListener = new SearchResultRetryListener(searchResultActivity);
                    Pair positive = new Pair<>(refresh, retryListener);
                    String ignore = searchResultActivity.getString(R.string.search_result_ignore);
                    SearchResultDialogListener ignoreListener = new SearchResultDialogListener(searchResultActivity);
                    // The returned dialog is kept so that the next refresh event can dismiss it.
                    searchResultActivity.refreshDialog = (AlertDialog) ClickHelper.showConfirmDialog(searchResultActivity, null, string, positive,
                            new Pair<>(ignore, ignoreListener), null);
                    return;
                }
            default:
                {
                    SearchResultActivity searchResultActivity = activity;
                    Boolean isLoading = (Boolean) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    // The value is unboxed here, so it must not be null.
                    if (isLoading) {
                        searchResultActivity.showLoadingMessage(0L);
                    } else {
                        ((SearchResultActivityBinding) searchResultActivity.getBinding()).loadingMessage.setText(null);
                        searchResultActivity.disposeToast();
                    }
                    return;
                }
        }
    }

    public SearchResultFilterObserver(SearchResultActivity searchResultActivity, int i) {
        this.kind = i;
        this.activity = searchResultActivity;
    }
}
