/*
 * Holds one captured target and a kind, and serves as either an RxJava Function or a Consumer; the
 * kind chooses what the target is cast to and which branch runs. As a Function it maps ticks to
 * text prefixes (kind 0), turns a query string into a Completable from the search-history DAO
 * (kind 4), or tests whether an id list holds a hotel (kind 12); any other kind merges a hotel
 * list with an availability result. As a Consumer it drives two tutorial state machines, sets
 * paging data, shows loading, edits reservation selections, posts an inquiry event, updates search
 * guide text or records a recommended city. For any other kind it hands errors to handleError. A
 * kind used with the wrong method, or a target of the wrong type, fails with a ClassCastException.
 */
package app.finder;

import androidx.lifecycle.MutableLiveData;

import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.finder.FenmeFenTutorialViewModel;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel;
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainTutorialViewModel;
import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel;
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

import androidx.paging.PagingData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.EventPoster;
import app.databinding.BelvoVexBinding;

import app.model.CitySelectedEvent;
import app.model.Reservation;
import app.model.Garsator;
import app.model.TrendCity;
import app.model.NearbyCity;
import app.model.HotelList;
import app.model.RecommendedContinentCity;
import app.model.Hotel;

import app.data.mapping.SearchSource;
import app.data.mapping.SearchRepository3;

import kotlin.jvm.internal.Intrinsics;
import app.util.ClickHelper;
import uf.reservation.SyleTorItem;
import app.garsator.main.RankingAnimationState;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.disposables.Disposable;
import app.search.BelvoVexFragment;
import io.reactivex.rxjava3.core.Completable;
import app.misc.ConsumableValue;
import app.misc.AppSchedulers;
import kotlin.Triple;

import ui.base.BaseViewModel;

public final class FinderDispatcher implements Function, Consumer {
    public final Object target;
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        // Kinds 0, 4 and 12 have their own branches; every other kind, including the Consumer
        // kinds, falls through to the hotel merge.
        switch (this.kind) {
            case 0: {
                CharSequence resultText = (CharSequence) this.target;
                Long it = (Long) obj;
                FenmeFenActivity.Companion launcher = FenmeFenActivity.Companion;
                Intrinsics.checkNotNullParameter(it, "it");
                // The tick value is the prefix length, so tick 3 on "Hello" gives "Hel". The
                // upstream takeWhile keeps the tick at or below the text length, so it fits in an
                // int.
                return resultText.subSequence(0, (int) it.longValue());
            }
            // Deletes the search history entry with this id, subscribed on the io scheduler. The cast
            // fails unless the repository is a SearchRepository3.
            case 4: {
                SearchSource searchRepository = (SearchSource) this.target;
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(searchRepository, "$searchRepository");
                Intrinsics.checkNotNullParameter(query, "it");
                // The Completable is returned unsubscribed; its work starts on the io scheduler
                // only when the caller subscribes.
                Completable result = ((SearchRepository3) searchRepository).searchHistoryDao.checkEmail(query);
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                return result.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler());
            }
            case 12: {
                Hotel hotel = (Hotel) this.target;
                List ids = (List) obj;
                Intrinsics.checkNotNullParameter(hotel, "$hotel");
                Intrinsics.checkNotNullParameter(ids, "it");
                // True when the emitted id list contains this hotel's id, compared with equals; an
                // empty list gives false.
                return ids.contains(hotel.id);
            }
            default: {
                HotelList hotelList = (HotelList) this.target;
                HotelList hotelListAvailability = (HotelList) obj;
                Intrinsics.checkNotNullParameter(hotelList, "$hotelList");
                Intrinsics.checkNotNullParameter(hotelListAvailability, "hotelListAvailability");
                // The output order follows the availability list, and hotelList supplies only the
                // other fields.
                Iterable availabilityHotels = hotelListAvailability.hotels;
                ArrayList arrayList = new ArrayList<>();
                // Keeps the hotels found in both lists, copied with the rates of the availability result.
                for (Hotel x : (Iterable<Hotel>) availabilityHotels) {
                    // A linear search of hotelList for the first hotel with the same id, so the
                    // merge costs the availability size times the list size. For example,
                    // hotelList [A, B] and availability [B, C] give [B], carrying B's data with
                    // the availability rates; C has no match and is dropped.
                    Iterator<Hotel> it3 = hotelList.hotels.iterator();
                    Hotel match = null;
                    while (it3.hasNext()) {
                        Hotel candidate = it3.next();
                        if (Intrinsics.areEqual(candidate.id, x.id)) {
                            match = candidate;
                            break;
                        }
                    }
                    Hotel y = null;
                    if (match != null) {
                        // Every field except rates comes from the matched hotel, including
                        // isWishHotel.
                        y = match.copy(match.id, match.getKey(), match.getName(), match.getPlace(), match.getAddress(), match.getImages(), match.getReviewQuotes(), x.getRates(), match.getStarRating(), match.getGuestRating(), match.getLatitude(), match.getLongitude(), match.getProfileUrl(), match.getPlaceFullName(), match.getCurrency(), match.isWishHotel);
                    }
                    if (y != null) {
                        arrayList.add(y);
                    }
                }
                // The destination and both totals come from the availability result unchanged,
                // even when unmatched hotels were dropped.
                return hotelListAvailability.copy(hotelListAvailability.getDestination(), hotelListAvailability.getTotalFilteredResults(), hotelListAvailability.getTotalAvailableResults(), arrayList);
            }
        }
    }


    @Override
    public final void accept(Object obj) {
        // Only case 10 clears this flag, which records whether the fragment's search job is still
        // live.
        boolean running = true;
        // Kinds 1, 2, 3, 5, 6, 7, 8, 10 and 11 have their own branches. Any other kind treats the
        // target as a BaseViewModel and the value as a Throwable.
        switch (this.kind) {
            // Tutorial step. PickYourTaste moves to Loading for the same garsator. Any Fetching
            // state ends the tutorial. Other states are ignored.
            case 1: {
                FenmeFenTutorialViewModel viewModel = (FenmeFenTutorialViewModel) this.target;
                FenmeFenState it2 = (FenmeFenState) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (it2 instanceof FenmeFenState.PickYourTaste) {
                    Garsator garsator = ((FenmeFenState.PickYourTaste) it2).getGarsator();
                    viewModel.postState(new FenmeFenState.Fetching.Loading(garsator));
                } else if (it2 instanceof FenmeFenState.Fetching) {
                    FenmeFenState.Idle idle = FenmeFenState.Idle.INSTANCE;
                    viewModel.postState(idle);
                    viewModel.postEvent(idle);
                    // Completion is marked both on the view model and in its preferences.
                    viewModel.tutorialComplete = true;
                    ClickHelper.putTrue(viewModel.preferences, "prefs_key_finder_tutorial_complete");
                }
                return;
            }
            case 2: {
                ZaldeLorViewModel resultViewModel = (ZaldeLorViewModel) this.target;
                PagingData it3 = (PagingData) obj;
                Intrinsics.checkNotNullParameter(resultViewModel, "this$0");
                // The paging data goes straight to uiState through setValue, so this must run on
                // the main thread.
                resultViewModel.uiState.setValue(it3);
                return;
            }
            case 3: {
                BaseViewModel bucketListViewModel = (BucketListViewModel) this.target;
                Intrinsics.checkNotNullParameter(bucketListViewModel, "this$0");
                // Shows the loading indicator; the emitted value is ignored.
                bucketListViewModel.showLoading();
                return;
            }
            case 5: {
                GarsatorMainTutorialViewModel tutorialViewModel = (GarsatorMainTutorialViewModel) this.target;
                RankingAnimationState it4 = (RankingAnimationState) obj;
                Intrinsics.checkNotNullParameter(tutorialViewModel, "this$0");
                // Advances the ranking tutorial one step per state. RealTimeRankingAnimation posts
                // Completed, Completed sends the Running event, Running posts Reset, and Reset
                // posts Idle as both state and event and marks the tutorial complete. Any other
                // state, including Idle, does nothing.
                if (it4 instanceof RankingAnimationState.RealTimeRankingAnimation) {
                    tutorialViewModel.postState(RankingAnimationState.Completed.INSTANCE);
                } else if (it4 instanceof RankingAnimationState.Completed) {
                    // Completed is answered with an event rather than a new state, so this step
                    // posts no state.
                    tutorialViewModel.sendEvent(RankingAnimationState.Running.INSTANCE);
                } else if (it4 instanceof RankingAnimationState.Running) {
                    tutorialViewModel.postState(RankingAnimationState.Reset.INSTANCE);
                } else if (it4 instanceof RankingAnimationState.Reset) {
                    RankingAnimationState.Idle idle2 = RankingAnimationState.Idle.INSTANCE;
                    tutorialViewModel.postState(idle2);
                    tutorialViewModel.sendEvent(idle2);
                    tutorialViewModel.tutorialCompleted = true;
                    // Completion is kept both on the view model flag and under this preference
                    // key.
                    ClickHelper.putTrue(tutorialViewModel.sharedPreferences, "prefs_key_garsator_tutorial_complete");
                }
                return;
            }
            case 6: {
                BaseViewModel changePasswordViewModel = (ChangePasswordViewModel) this.target;
                Intrinsics.checkNotNullParameter(changePasswordViewModel, "this$0");
                // Shows the loading indicator; the emitted value is ignored.
                changePasswordViewModel.showLoading();
                return;
            }
            case 7: {
                SyleTorListViewModel reservationListViewModel = (SyleTorListViewModel) this.target;
                SyleTorItem.Contents selection = (SyleTorItem.Contents) obj;
                Intrinsics.checkNotNullParameter(reservationListViewModel, "this$0");
                // Selecting appends the reservation with no duplicate check. Deselecting removes
                // only the first equal entry, through List.remove(Object).
                if (selection.getSelected()) {
                    MutableLiveData mutableLiveData = reservationListViewModel.selectedReservations;
                    // A new list is built each time, so LiveData always receives a fresh instance
                    // rather than the mutated current one.
                    ArrayList arrayList = new ArrayList<>();
                    List<Reservation> it5 = reservationListViewModel.selectedReservations.getValue();
                    // With no current value, selecting starts a one-item list.
                    if (it5 != null) {
                        arrayList.addAll(it5);
                    }
                    arrayList.add(selection.getReservation());
                    mutableLiveData.setValue(arrayList);
                } else {
                    MutableLiveData mutableLiveData2 = reservationListViewModel.selectedReservations;
                    ArrayList arrayList2 = new ArrayList<>();
                    List<Reservation> it6 = reservationListViewModel.selectedReservations.getValue();
                    // With no current value, deselecting stores an empty list.
                    if (it6 != null) {
                        arrayList2.addAll(it6);
                        arrayList2.remove(selection.getReservation());
                    }
                    mutableLiveData2.setValue(arrayList2);
                }
                return;
            }
            case 8: {
                UserInquiryViewModel inquiryViewModel = (UserInquiryViewModel) this.target;
                List<Integer> typeIdsWithManagerMessageAlarm = UserInquiryViewModel.inquiryTypes;
                Intrinsics.checkNotNullParameter(inquiryViewModel, "this$0");
                // Posts an event through getEventC(); the emitted value is ignored.
                EventPoster.postEvent(inquiryViewModel.getEventC());
                return;
            }
            case 10: {
                BelvoVexFragment fragment = (BelvoVexFragment) this.target;
                CharSequence it7 = (CharSequence) obj;
                BelvoVexFragment.Companion companion3 = BelvoVexFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Disposable searchJob = fragment.searchJob;
                // The search job counts as running only when it exists and is not disposed;
                // otherwise the text is dropped.
                if (searchJob == null || searchJob.isDisposed()) {
                    running = false;
                }
                if (running) {
                    fragment.setGuideText(it7.toString());
                }
                return;
            }
            case 11: {
                BelvoVexViewModel searchViewModel = (BelvoVexViewModel) this.target;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // Each of the three city types records a tracker click and publishes (city name,
                // place key, "place") as a one-shot ConsumableValue. A CitySelectedEvent is
                // forwarded as is to cityItems, and any other value is ignored.
                if (obj instanceof RecommendedContinentCity) {
                    MyTracker.Common common = MyTracker.Common.INSTANCE;
                    RecommendedContinentCity city = (RecommendedContinentCity) obj;
                    common.click_search_recommended_city(city.getCityName(), searchViewModel.searchFromType);
                    searchViewModel.recommendedKeywords.setValue(new ConsumableValue<>(new Triple<>(city.getCityName(), city.getPlaceKey(), "place")));
                } else if (obj instanceof CitySelectedEvent) {
                    MutableLiveData cityItems = searchViewModel.cityItems;
                    Intrinsics.checkNotNullExpressionValue(obj, "it");
                    cityItems.setValue(new ConsumableValue<>(obj));
                } else if (obj instanceof NearbyCity) {
                    MyTracker.Common common = MyTracker.Common.INSTANCE;
                    NearbyCity city = (NearbyCity) obj;
                    common.click_search_cities_nearby(city.getCityName(), searchViewModel.searchFromType);
                    searchViewModel.recommendedKeywords.setValue(new ConsumableValue<>(new Triple<>(city.getCityName(), city.getPlaceKey(), "place")));
                } else if (obj instanceof TrendCity) {
                    MyTracker.Common common = MyTracker.Common.INSTANCE;
                    TrendCity city = (TrendCity) obj;
                    common.click_search_trending_city(city.getCityName(), searchViewModel.searchFromType);
                    searchViewModel.recommendedKeywords.setValue(new ConsumableValue<>(new Triple<>(city.getCityName(), city.getPlaceKey(), "place")));
                }
                return;
            }
            default:
                ((BaseViewModel) this.target).handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Both fields are final, so a dispatcher's kind and target never change after construction.
     */
    public FinderDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
