/*
 * Handles two activity results for the search screen, chosen by the constructor kind, and also
 * acts as an RxJava consumer that steps through loading images. Kind 0 applies a returned filter,
 * updates the filter count and resets paging. Any other kind logs a completed share with the place
 * name.
 */
package app.search_result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.SearchResultActivityBinding;
import app.model.Filter;

import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class SearchResultResultHandler implements ActivityResultCallback<ActivityResult>, Consumer {

    public final int kind;
    public final SearchResultActivity activity;

    @Override
    public final void accept(Object obj) {
        SearchResultActivity activity = this.activity;
        Integer index = (Integer) obj;
        SearchResultActivity.Companion companion = SearchResultActivity.Companion;
        Disposable disposable = activity.loadingImageDisposable;
        // Images are set only while the loading image subscription is active, so a value that
        // arrives after disposal changes nothing.
        if (disposable != null && !disposable.isDisposed()) {
            AppCompatImageView view = ((SearchResultActivityBinding) activity.getBinding()).loadingImage;
            List<Integer> images = activity.loadingImages;
            // The index must be within loadingImages, or get throws IndexOutOfBoundsException.
            view.setImageResource(images.get(index).intValue());
            int lastIndex = activity.loadingImages.size() - 1;
            // With four images, index 3 is the last, and reaching it calls startLoadingAnimation.
            if (index.intValue() == lastIndex) {
                activity.startLoadingAnimation();
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.kind) {
            case 0:
                {
                    SearchResultActivity activity = this.activity;
                    ActivityResult result = (ActivityResult) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    // -1 is Activity.RESULT_OK; any other result keeps the current filter.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        Filter filter;
                        if (data != null) {
                            filter = (Filter) data.getParcelableExtra("filter");
                        } else {
                            filter = null;
                        }
                        SearchResultViewModel model = activity.getViewModel();
                        // An OK result without a filter extra throws NullPointerException here,
                        // before the view model changes.
                        Objects.requireNonNull(filter);
                        // Example for the count below: a changed price range adds 1 and a default
                        // rating range adds 0. Two facilities, one property type and no star
                        // ratings add 3, for a total of 4.
                        model.selectedFilter = filter;
                        // Counts the filter groups that differ from their defaults.
                        model.updateNavigation((filter.getPricePerNight().isMinAtLimit() && filter.getPricePerNight().isMaxAtLimit() ? 0 : 1)
                                + (filter.getUserRating().isMinValueAtRangeMin() && filter.getUserRating().isMaxValueAtRangeMax() ? 0 : 1)
                                + filter.getFacilities().size()
                                + filter.getPropertyTypes().size() + filter.getStarRatings().size());
                        // The page goes back to 0 and the page index is reset, so paging starts
                        // over from the first page under the new filter.
                        model.currentPage.setValue(0);
                        model.resetPageIndex();
                    }
                    return;
                }
            default:
                {
                    SearchResultActivity activity = this.activity;
                    ActivityResult result = (ActivityResult) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    // Only an OK share result is tracked; a cancelled share logs nothing.
                    if (result.getResultCode() == -1) {
                        SearchResultViewModel model = activity.getViewModel();
                        MyTracker.Search search = MyTracker.Search.INSTANCE;
                        String placeName = model.placeNameState.getValue();
                        search.share_complete(placeName == null ? "" : placeName);
                    }
                    return;
                }
        }
    }

    public SearchResultResultHandler(SearchResultActivity searchResultActivity, int i) {
        this.kind = i;
        this.activity = searchResultActivity;
    }
}
