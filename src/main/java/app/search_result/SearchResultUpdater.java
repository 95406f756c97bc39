/*
 * Applies three kinds of results to SearchResultViewModel state, selected by kind. Kind 0
 * publishes a map Pair together with the current dates and rooms. Kind 1 adds a hotel to the wish
 * list or removes it. Any other kind, created as kind 2 by SearchResultEventHandler, finishes a
 * search by clearing isRefreshing and setting price visibility. Within this class the wish path
 * keeps one request in pendingPoll and disposes the previous one before subscribing the next.
 */
package app.search_result;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import java.time.LocalDate;

import app.data.mapping.WishHotelRepository;
import app.misc.AppSchedulers;
import app.model.Hotel;
import app.model.HotelList;
import app.model.WishHotel2;
import app.util.CommonUtils;
import account.delete.handlers.AccountErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import kotlin.Pair;
import kotlin.Triple;
import timber.log.Timber;

public final class SearchResultUpdater implements Consumer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SearchResultViewModel viewModel;

    public /* synthetic */ SearchResultUpdater(SearchResultViewModel model, int kind) {
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final void accept(Object o1) {
        int kind = this.kind;
        // Stays true, and serves as the price visibility result in the last branch when the hide
        // condition fails.
        boolean visible = true;
        switch (kind) {
            case 0: {
                SearchResultViewModel viewModel = this.viewModel;
                Pair pair = (Pair) o1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                MutableLiveData mapState = viewModel.mapState;
                // The dates and rooms may be null here, because this branch checks none of them.
                Triple triple = new Triple<>(viewModel.checkInDate.getValue(), viewModel.checkOutDate.getValue(), viewModel.roomsConfig);
                mapState.setValue(new Pair<>(pair, triple));
                return;
            }
            case 1: {
                SearchResultViewModel viewModel = this.viewModel;
                Hotel hotel = (Hotel) o1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The Hotel's own flag sets the direction: true removes the hotel, false adds it.
                boolean isWish = hotel.isWishHotel;
                CallbackCompletableObserver toDispose = null;
                if (isWish) {
                    // Any wish request still running is disposed first, so its onWishChanged
                    // cannot run after the new request starts.
                    CallbackCompletableObserver previous = viewModel.pendingPoll;
                    if (previous != null) {
                        if (!previous.isDisposed()) {
                            toDispose = previous;
                        }
                        if (toDispose != null) {
                            DisposableHelper.dispose(toDispose);
                        }
                    }
                    // The message resource is set before the request is subscribed, so it is set
                    // whatever the outcome.
                    viewModel.selectedIndex.setValue(R.string.wish_list_remove_from_saved_list);
                    WishHotelRepository repository = viewModel.searchRepository;
                    String id = hotel.id;
                    // Removal needs only the hotel id, and no dates or rooms.
                    Completable completable = ((WishHotelRepository) repository).removeWishHotel(id);
                    AppSchedulers schedulers = AppSchedulers.INSTANCE;
                    Completable scheduled = completable.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                    Action action = viewModel::onWishChanged;
                    Timber.Forest errorHandler = Timber.Forest;
                    AccountErrorReporter reporter = new AccountErrorReporter(errorHandler, 6);
                    // On completion onWishChanged runs on the main scheduler. Errors go instead to
                    // AccountErrorReporter kind 6, built with Timber.Forest.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(reporter, action);
                    scheduled.subscribe(observer);
                    // Stored so the next toggle can dispose it.
                    viewModel.pendingPoll = observer;
                } else {
                    CallbackCompletableObserver previous = viewModel.pendingPoll;
                    if (previous != null) {
                        if (!previous.isDisposed()) {
                            toDispose = previous;
                        }
                        if (toDispose != null) {
                            DisposableHelper.dispose(toDispose);
                        }
                    }
                    viewModel.selectedIndex.setValue(R.string.wish_list_add_to_saved_list);
                    WishHotelRepository repository = viewModel.searchRepository;
                    Object checkInValue = viewModel.checkInDate.getValue();
                    // Adding needs both dates and rooms. A null value throws here, after
                    // selectedIndex has already been set and the previous request disposed.
                    Intrinsics.checkNotNull(checkInValue);
                    LocalDate checkIn = (LocalDate) checkInValue;
                    Object checkOutValue = viewModel.checkOutDate.getValue();
                    Intrinsics.checkNotNull(checkOutValue);
                    LocalDate checkOut = (LocalDate) checkOutValue;
                    String rooms = viewModel.roomsConfig;
                    Intrinsics.checkNotNull(rooms);
                    // Combines the hotel with the stay dates and rooms into the WishHotel2 that
                    // the repository stores.
                    WishHotel2 wishHotel = CommonUtils.toSearchRequest(hotel, checkIn, checkOut, rooms);
                    Completable completable = ((WishHotelRepository) repository).addWishHotel(wishHotel);
                    AppSchedulers schedulers = AppSchedulers.INSTANCE;
                    Completable scheduled = completable.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                    Action action = viewModel::onWishChanged;
                    Timber.Forest errorHandler = Timber.Forest;
                    AccountErrorReporter reporter = new AccountErrorReporter(errorHandler, 6);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(reporter, action);
                    scheduled.subscribe(observer);
                    // Same bookkeeping as the removal path: the next toggle disposes this
                    // observer.
                    viewModel.pendingPoll = observer;
                }
                return;
            }
            default: {
                SearchResultViewModel viewModel = this.viewModel;
                HotelList hotelList = (HotelList) o1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Runs on every successful search, including one that returns no hotels.
                viewModel.isRefreshing.setValue(Boolean.FALSE);
                MutableLiveData<Boolean> priceVisible = viewModel.isPriceVisible;
                Integer pageCount = viewModel.pageCount.getValue();
                // Price visibility is false only when pageCount is exactly 0 and the list is
                // empty. For example, 0 with no hotels gives false, while 2 with no hotels, or a
                // null pageCount, gives true.
                priceVisible.setValue(pageCount != null && pageCount.intValue() == 0 && hotelList.hotels.isEmpty() ? false : visible);
                return;
            }
        }
    }
}
