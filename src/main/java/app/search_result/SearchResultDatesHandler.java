/*
 * Handles an activity result that carries check-in and check-out dates for the search screen, and
 * also serves as an RxJava predicate over loading-image ticks. On an OK result it reads both dates
 * from the returned intent, hands them to the view model and logs a search event with the current
 * place name.
 */
package app.search_result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import io.reactivex.rxjava3.functions.Predicate;

import java.time.LocalDate;

import java.io.Serializable;
import java.util.Objects;

public final class SearchResultDatesHandler implements ActivityResultCallback<ActivityResult>, Predicate {

    public final SearchResultActivity activity;

    @Override
    public final boolean test(Object obj) {
        SearchResultActivity activity = this.activity;
        Long tick = (Long) obj;
        SearchResultActivity.Companion companion = SearchResultActivity.Companion;
        return tick < activity.loadingImages.size();
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        SearchResultActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        SearchResultActivity.Companion companion = SearchResultActivity.Companion;
        // -1 is Activity.RESULT_OK. A cancelled or any other result leaves the dates untouched.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            LocalDate localDate = null;
            Serializable serializableExtra = intent != null ? intent.getSerializableExtra("check_in") : null;
            // A missing intent, a missing extra or a value that is not a LocalDate all become null
            // here.
            LocalDate localDate2 = serializableExtra instanceof LocalDate ? (LocalDate) serializableExtra : null;
            Intent intent2 = result.getData();
            Serializable serializableExtra2 = intent2 != null ? intent2.getSerializableExtra("check_out") : null;
            if (serializableExtra2 instanceof LocalDate) {
                localDate = (LocalDate) serializableExtra2;
            }
            SearchResultViewModel viewModel = activity.getViewModel();
            // If either date is null, a NullPointerException is thrown here, before the view model
            // or the tracker sees anything.
            Objects.requireNonNull(localDate2);
            Objects.requireNonNull(localDate);
            viewModel.setDates(localDate2, localDate);
            MyTrackerAdjust.Search search = MyTrackerAdjust.Search.INSTANCE;
            String placeName = activity.getViewModel().placeNameState.getValue();
            // The tracker gets an empty string when no place name is set.
            if (placeName == null) {
                placeName = "";
            }
            search.aj_search(placeName, localDate2, localDate, MyTrackerAdjust.Path.HOTEL_RESULT);
        }
    }

    public SearchResultDatesHandler(SearchResultActivity activity) {
        this.activity = activity;
    }
}
