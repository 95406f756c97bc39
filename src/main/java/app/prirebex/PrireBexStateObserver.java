/*
 * Handles two screen events, chosen by kind. Kind 0 receives new SearchParams. For detailed params
 * it reruns the hotel search for the view model's current map input: it zips a hotel search with
 * an availability search, feeds the result to the view model and shows a no-rooms message. For
 * other params it checks the device location settings, starts location updates on success, shows
 * loading and a no-nearby-rooms message. Both paths then put the place name in the address label
 * and choose a collapsed or floating layout depending on whether the label is ellipsized. Other
 * kinds open a hotel profile for a hotel and a date triple.
 */
package app.prirebex;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.map.PrireBexActivity;
import com.valrevo.staypia.ui.map.PrireBexViewModel;

import app.misc.AppSchedulers;
import app.misc.LocationUpdates;

import app.databinding.PrireBexBinding;

import app.ui.wiring.FormFunctions;

import app.home.tutorial.FunctionalDispatch;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.model.Destination;
import app.model.Hotel;
import app.model.HotelList;

import app.data.mapping.ResultDefaults;

import app.sort.SortOption;

import app.usecase.SearchUseCase;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util2.AppUtils;

public final class PrireBexStateObserver implements Observer {

    public final int kind;
    public final PrireBexActivity activity;

    public PrireBexStateObserver(PrireBexActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PrireBexActivity this$0 = this.activity;
                // The cast fails for anything other than SearchParams; the subtype decides between
                // a repeated search and a location lookup.
                SearchParams searchParams = (SearchParams) obj;
                if (searchParams instanceof SearchParams.DetailedSearchParams) {
                    final PrireBexViewModel viewModel = this$0.getViewModel();
                    // The request is built from the view model's stored mapInput, not from the
                    // emitted searchParams; if mapInput is null or not detailed, no request is
                    // made, but the message and label below still update.
                    SearchParams currentParams = (SearchParams) viewModel.mapInput.getValue();
                    if (currentParams != null && (currentParams instanceof SearchParams.DetailedSearchParams)) {
                        SearchUseCase searchUseCase = viewModel.searchRepository;
                        String placeKey = ((SearchParams.DetailedSearchParams) currentParams).placeKey;
                        LocalDate checkIn = currentParams.getCheckIn();
                        LocalDate checkOut = currentParams.getCheckOut();
                        String rooms = currentParams.getRooms();
                        SortOption sortOption = ((SearchParams.DetailedSearchParams) currentParams).sortOption;
                        // A null sortOption sends null for the sort key, the direction and the
                        // field alike.
                        String key = sortOption != null ? sortOption.sortBy : null;
                        SortOption sortOption2 = ((SearchParams.DetailedSearchParams) currentParams).sortOption;
                        String direction = sortOption2 != null ? sortOption2.sortOrder : null;
                        SortOption sortOption3 = ((SearchParams.DetailedSearchParams) currentParams).sortOption;
                        // Page index 0 restarts the search from the first page.
                        Single searchRequest = searchUseCase.searchHotels(placeKey, checkIn, checkOut, rooms, 0, key, direction, sortOption3 != null ? sortOption3.sortField : null, ((SearchParams.DetailedSearchParams) currentParams).filter);
                        FormFunctions formFunctions = FormFunctions.RESET_HOTELS;
                        // The first search's result passes through RESET_HOTELS, and the mapped
                        // value becomes the first input of the zip below.
                        SingleMap hotelPairRequest = new SingleMap<>(searchRequest, formFunctions);
                        SearchUseCase searchUseCase2 = viewModel.searchRepository;
                        String placeKey2 = ((SearchParams.DetailedSearchParams) currentParams).placeKey;
                        LocalDate checkIn2 = currentParams.getCheckIn();
                        LocalDate checkOut2 = currentParams.getCheckOut();
                        String rooms2 = currentParams.getRooms();
                        SortOption sortOption4 = ((SearchParams.DetailedSearchParams) currentParams).sortOption;
                        String key2 = sortOption4 != null ? sortOption4.sortBy : null;
                        SortOption sortOption5 = ((SearchParams.DetailedSearchParams) currentParams).sortOption;
                        String direction2 = sortOption5 != null ? sortOption5.sortOrder : null;
                        SortOption sortOption6 = ((SearchParams.DetailedSearchParams) currentParams).sortOption;
                        // The same place, dates, rooms, sort and filter are sent, plus an empty
                        // string argument and the mode flag taken from the params.
                        Single availableRequest = searchUseCase2.searchWithFilters(placeKey2, checkIn2, checkOut2, rooms2, "", 0, key2, direction2, sortOption6 != null ? sortOption6.sortField : null, ((SearchParams.DetailedSearchParams) currentParams).staypiaMode, ((SearchParams.DetailedSearchParams) currentParams).filter);
                        // Falls back to an empty hotel list when the second request fails.
                        HotelList emptyHotelList = new HotelList(new Destination("", "", "", "", 0.0d, 0.0d), 0, 0, EmptyList.INSTANCE);
                        SingleOnErrorReturn availableOrEmpty = new SingleOnErrorReturn<>(availableRequest, null, emptyHotelList);
                        CompositeDisposable disposables = viewModel.getDisposables();
                        // The zip waits for both requests; an error in the hotel request fails the
                        // whole chain and reaches the error logger, while the availability request
                        // already falls back as noted above.
                        Single zipped = Single.zip(hotelPairRequest, availableOrEmpty, ResultDefaults.INSTANCE_7);
                        MapInputSearchFunction resultMapper = new MapInputSearchFunction(viewModel, currentParams);
                        // MapInputSearchFunction turns the zipped value into a further Single,
                        // which is flattened into the chain along with currentParams.
                        Single mapped = new SingleFlatMap<>(zipped, resultMapper);
                        // Success and error signals below this point arrive on the main scheduler,
                        // so the refresh callback and the final consumer, which calls LiveData
                        // setValue, run there.
                        Single observed = mapped.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                        MapResultConsumer resultConsumer = new MapResultConsumer(viewModel, 1);
                        // MapResultConsumer with kind 1 runs when the chain is subscribed, before
                        // any request result arrives.
                        SingleDoOnSubscribe withResult = new SingleDoOnSubscribe<>(observed, resultConsumer);
                        MapRefreshCallback refreshCallback = new MapRefreshCallback(viewModel);
                        // The refresh callback runs on both success and error, so it fires however
                        // the request ends.
                        Single withRefresh = new SingleDoOnEvent<>(withResult, refreshCallback);
                        PrireBexViewModelAction action = new PrireBexViewModelAction(viewModel, 5);
                        FunctionalDispatch errorHandler = FunctionalDispatch.ERROR_LOGGER_30;
                        // Action kind 5 reaches the default branch of PrireBexViewModelAction, so
                        // the value it receives must be a HotelList.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(action, errorHandler);
                        withRefresh.subscribe(observer);
                        // Subscribing starts both requests; the observer goes into the view
                        // model's disposables, so clearing them cancels a search that is still
                        // running.
                        DisposableKt.plusAssign(disposables, observer);
                    }
                    // Shown as soon as the request is started, without waiting for its result, and
                    // also when no request was made.
                    this$0.showMessage(R.string.map_all_rooms_are_reserved_move_the_map_to_select_another_region);
                } else {
                    LocationUpdates locationUpdates = this$0.getClusterController();
                    // Throws NullPointerException if there is no controller; otherwise a settings
                    // request is built from its single location request, or from none if it has
                    // none.
                    Objects.requireNonNull(locationUpdates);
                    ArrayList arrayList = new ArrayList();
                    LocationRequest locationRequest = locationUpdates.getLocationRequest();
                    if (locationRequest != null) {
                        arrayList.add(locationRequest);
                    }
                    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build();
                    Activity activity = locationUpdates.getActivity();
                    // Throws if the controller holds no activity, because SettingsClient needs
                    // one.
                    Intrinsics.checkNotNull(activity);
                    SettingsClient settingsClient = new SettingsClient(activity);
                    Task task = settingsClient.checkLocationSettings(settingsRequest);
                    // Updates start only when the settings check succeeds; nothing here reacts to
                    // a failure.
                    OnSuccessListener successListener = response -> locationUpdates.startLocationUpdates();
                    task.addOnSuccessListener(successListener);
                    // Loading and the message appear at once, before the settings task completes.
                    this$0.getViewModel().showLoading();
                    this$0.showMessage(R.string.map_sorry_there_are_no_rooms_available_near_you_please_try_your_search_again);
                }
                ((PrireBexBinding) this$0.getBinding()).addressText.setText(searchParams.getPlaceName());
                View view = ((PrireBexBinding) this$0.getBinding()).addressText;
                // Waits for a layout pass before checking whether the place label is ellipsized.
                if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested()) {
                    // The listener performs the ellipsis check after layout, so the immediate
                    // check below is skipped by returning.
                    view.addOnLayoutChangeListener(new PlaceLabelLayoutListener(this$0));
                    return;
                }
                AppCompatTextView appCompatTextView = ((PrireBexBinding) this$0.getBinding()).addressText;
                // A place name that does not fit switches to the collapsed layout; otherwise the
                // floating layout is used.
                if (AppUtils.isEllipsized(appCompatTextView)) {
                    this$0.applyCollapsedLayout();
                    return;
                } else {
                    this$0.applyFloatingLayout();
                    return;
                }
            default:
                // Opens the hotel profile for the chosen dates.
                PrireBexActivity this$2 = this.activity;
                // Expects a Pair whose first item is a Pair with a Hotel first, and whose second
                // item is a Triple of check-in date, check-out date and a string passed on as the
                // profile's last argument.
                Pair pair = (Pair) obj;
                WebViewActivity.WebViewLauncher webViewLauncher = WebViewActivity.WebViewLauncher;
                Hotel hotel = (Hotel) ((Pair) pair.getFirst()).getFirst();
                Triple triple = (Triple) pair.getSecond();
                webViewLauncher.startHotelProfile(this$2, hotel, (LocalDate) triple.getFirst(), (LocalDate) triple.getSecond(), (String) triple.getThird());
                return;
        }
    }
}
