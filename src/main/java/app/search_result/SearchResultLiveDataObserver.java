/*
 * Observer for search result live data where the constructor kind picks the reaction. Kind 0 shows
 * the sort picker, kind 1 shows a sign-in prompt for a hotel, and kind 2 starts or stops the
 * loading animation. Any other kind opens the map screen with the search parameters.
 */
package app.search_result;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.Observer;

import app.databinding.SearchResultActivityBinding;
import app.prirebex.SearchParams;
import app.model.Hotel;
import app.ui.picker.ListPickerBottomSheet;

import kotlin.collections.CollectionsKt;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.map.PrireBexActivity;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;

import app.util.ClickHelper;

import java.util.ArrayList;
import java.util.List;

import app.sort.SortOption;

import kotlin.Pair;

public final class SearchResultLiveDataObserver implements Observer {

    public final int kind;
    public final SearchResultActivity activity;

    /**
     * Payload types by kind: a pair of sort options and the current choice, a Hotel, a Boolean
     * loading flag, and SearchParams.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SearchResultActivity searchResultActivity = activity;
                    Pair pair = (Pair) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    List options = (List) pair.getFirst();
                    SortOption selected = (SortOption) pair.getSecond();
                    // The tag check stops a second picker from stacking when the same event
                    // arrives again while a picker is already showing.
                    if (searchResultActivity.getSupportFragmentManager().findFragmentByTag(ListPickerBottomSheet.class.getSimpleName()) == null) {
                        ListPickerBottomSheet.Factory pickerCompanion = ListPickerBottomSheet.Factory;
                        // The list is presized to the option count, or to 10 when options is not a
                        // collection.
                        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                        for (SortOption option : (List<SortOption>) options) {
                            // The names keep the option order, which is the same order as the list
                            // passed to SortOptionSelectListener.
                            String string = searchResultActivity.getResources().getString(option.displayName);
                            names.add(string);
                        }
                        // With no current selection, the picker gets null instead of a preselected
                        // name.
                        pickerCompanion.newInstance(names, selected != null ? searchResultActivity.getResources().getString(selected.displayName) : null,
                                new SortOptionSelectListener(searchResultActivity, options))
                                .show(searchResultActivity.getSupportFragmentManager(), ListPickerBottomSheet.class.getSimpleName());
                    }
                    return;
                }
            case 1:
                {
                    SearchResultActivity searchResultActivity = activity;
                    Hotel hotel = (Hotel) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    String message = searchResultActivity.getString(R.string.wish_please_sign_in_to_add_this_hotel_to_your_saved);
                    String signIn = searchResultActivity.getString(R.string.wish_sign_in);
                    SearchResultSignInListener signInListener = new SearchResultSignInListener(searchResultActivity, hotel);
                    Pair positive = new Pair<>(signIn, signInListener);
                    String cancel = searchResultActivity.getString(R.string.dialog_cancel);
                    // Cancel uses a shared listener instance, while sign-in gets a new listener
                    // for each hotel.
                    DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
                    ClickHelper.showConfirmDialog(searchResultActivity, null, message, positive, new Pair<>(cancel, dismissListener), null);
                    return;
                }
            case 2:
                {
                    SearchResultActivity searchResultActivity = activity;
                    Boolean isLoading = (Boolean) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    SearchResultActivityBinding binding = (SearchResultActivityBinding) searchResultActivity.getBinding();
                    // True starts the image sequence and the looping animator. False stops the
                    // refresh spinner, the scheduled work and the animator.
                    if (isLoading) {
                        searchResultActivity.startLoadingAnimation();
                        AnimatorSet animatorSet = searchResultActivity.animator;
                        // A new loop listener is attached to the shared animator each time loading
                        // starts, before the animator is started.
                        animatorSet.addListener(new AnimatorLoopListener(animatorSet));
                        animatorSet.start();
                        // When the motion layout is not at its start state, it is moved back to
                        // progress 0, the beginning of its transition.
                        if (((SearchResultActivityBinding) searchResultActivity.getBinding()).motionLayout.getCurrentState() != R.id.start) {
                            MotionLayout motionLayout = ((SearchResultActivityBinding) searchResultActivity.getBinding()).motionLayout;
                            motionLayout.onNestedPreScroll(motionLayout, 0, 0, new int[]{0, 0}, 0);
                            motionLayout.setProgress(0.0f);
                        }
                    } else {
                        ((SearchResultActivityBinding) searchResultActivity.getBinding()).refreshLayout.setRefreshing(false);
                        searchResultActivity.disposeScheduled();
                        AnimatorSet animatorSet = searchResultActivity.animator;
                        // Listeners are removed before end(), so no listener, the loop listener
                        // included, receives the end callback that end() dispatches.
                        animatorSet.removeAllListeners();
                        animatorSet.end();
                        animatorSet.cancel();
                    }
                    return;
                }
            default:
                {
                    // The activity itself is the context used to build and start the map intent.
                    Context context = activity;
                    SearchParams searchParams = (SearchParams) obj;
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    // The search parameters travel under the map_input_type extra, and putExtra
                    // only accepts them because SearchParams is Parcelable or Serializable.
                    Intent intent = new Intent(context, PrireBexActivity.class).putExtra("map_input_type", searchParams);
                    context.startActivity(intent);
                    return;
                }
        }
    }

    public SearchResultLiveDataObserver(SearchResultActivity searchResultActivity, int i) {
        this.kind = i;
        this.activity = searchResultActivity;
    }
}
