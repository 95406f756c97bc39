/*
 * Routes five kinds of values from the search result screen into SearchResultViewModel, and the
 * kind given at construction picks which one. Kind 0 is a sort change that starts a search, kind 1
 * a submenu click, kind 2 a currency, kind 3 a Long, and any other kind an error. The sort case
 * builds two hotel requests and zips them. It then lets SearchResultRequestMapper pick or fetch
 * the final list, runs SearchResultUpdater kind 2 on success and pushes the list to filterSubject
 * through ResultDispatcher. Failures of that chain come back into this class as kind 4. One search
 * at a time is kept in pendingSearch, and the previous one is disposed before a new one
 * subscribes.
 */
package app.search_result;

import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import java.time.LocalDate;

import java.util.List;

import app.callback.LiveDataUtil;
import app.data.mapping.ResultDefaults;
import app.prirebex.SearchParams;
import app.misc.AppSchedulers;
import app.model.CurrencyCode;
import app.model.Destination;
import app.model.Filter;
import app.model.HotelList;
import app.search.SearchHotelMapper;
import app.sort.SortOption;
import app.usecase.SearchUseCase;
import app.webview.ResultDispatcher;
import kotlin.jvm.internal.Intrinsics;
import links.WebUrl;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

/**
 * Consumer with a single accept method that switches on kind. The object passed in must have the
 * type that branch casts to (Triple, String, CurrencyCode, Long or Throwable), or the cast throws
 * ClassCastException.
 */
public final class SearchResultEventHandler implements Consumer {
    /**
     * Fixed at construction and read on every call. Values 0 to 3 have their own branch, and every
     * other value, 4 included, takes the error branch.
     */
    public final /* synthetic */ int kind;
    /**
     * Every branch reads from and writes to this view model. The handler keeps no state of its own
     * between calls.
     */
    public final /* synthetic */ SearchResultViewModel viewModel;

    public /* synthetic */ SearchResultEventHandler(SearchResultViewModel model, int kind) {
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final void accept(Object o1) {
        int kind = this.kind;
        // Starts as "SP" on each call. Case 0 clears it to null when the Triple's Boolean is
        // false, and case 1 clears it when newSearchSubject is not TRUE.
        String sortCode = "SP";
        switch (kind) {
            case 0: {
                SearchResultViewModel viewModel = this.viewModel;
                // Expected layout is (SortOption, Boolean, Number). Each element is null-checked
                // only after sortOptionName has already been updated.
                Triple triple = (Triple) o1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // sortOptionName is set from the sort option's name before any element is checked.
                viewModel.sortOptionName.setValue(((SortOption) triple.getFirst()).displayName);
                Object firstValue = triple.getFirst();
                Intrinsics.checkNotNullExpressionValue(firstValue, "it.first");
                SortOption sortOption = (SortOption) firstValue;
                Object secondValue = triple.getSecond();
                Intrinsics.checkNotNullExpressionValue(secondValue, "it.second");
                // Decides whether "SP" travels with the filtered request. For example, a Triple of
                // (option, false, 1) sends a null sort code to searchWithFilters and to the
                // mapper.
                boolean booleanValue = (Boolean) secondValue;
                Object thirdValue = triple.getThird();
                Intrinsics.checkNotNullExpressionValue(thirdValue, "it.third");
                // Passed unchanged to both requests and to SearchResultRequestMapper as its page
                // argument.
                int intValue = ((Number) thirdValue).intValue();
                String placeCode = viewModel.placeCode;
                // Search only once destination, dates and rooms are all set
                if ((placeCode != null && !StringsKt.isBlank(placeCode) ? 0 : 1) == 0 && viewModel.checkInDate.getValue() != null && viewModel.checkOutDate.getValue() != null) {
                    String rooms = viewModel.roomsConfig;
                    // Rooms are checked after place code and dates. A null or blank roomsConfig
                    // also falls through to the sortSignal post below, with no request made.
                    if ((rooms != null && !StringsKt.isBlank(rooms) ? 0 : 1) == 0) {
                        if (!booleanValue) {
                            sortCode = null;
                        }
                        SearchUseCase useCase = viewModel.lookedAtStore;
                        String placeCodeValue = viewModel.placeCode;
                        Intrinsics.checkNotNull(placeCodeValue);
                        Object checkInValue = viewModel.checkInDate.getValue();
                        Intrinsics.checkNotNull(checkInValue);
                        LocalDate checkIn = (LocalDate) checkInValue;
                        Object checkOutValue = viewModel.checkOutDate.getValue();
                        Intrinsics.checkNotNull(checkOutValue);
                        LocalDate checkOut = (LocalDate) checkOutValue;
                        String roomsValue = viewModel.roomsConfig;
                        Intrinsics.checkNotNull(roomsValue);
                        // The first request is searchHotels, and it receives no sort code. Its
                        // result is mapped by HOTEL_STEP_9 on the computation scheduler and then
                        // delivered on the main scheduler.
                        Single request = useCase.searchHotels(placeCodeValue, checkIn, checkOut, roomsValue, intValue, sortOption.sortBy, sortOption.sortOrder, sortOption.sortField, viewModel.selectedFilter);
                        AppSchedulers schedulers = AppSchedulers.INSTANCE;
                        Single requestOnCompute = request.observeOn(AppSchedulers.INSTANCE.getComputationScheduler());
                        SearchHotelMapper hotelMapper = SearchHotelMapper.HOTEL_STEP_9;
                        Single mapped = new SingleMap<>(requestOnCompute, hotelMapper);
                        Scheduler mainScheduler = AppSchedulers.INSTANCE.getMainScheduler();
                        Single observed = mapped.observeOn(mainScheduler);
                        SearchStartAction dispatcher = new SearchStartAction(viewModel);
                        // SearchStartAction runs when this search is subscribed, before any
                        // response arrives. SearchResultObserver kind 1 then receives the mapped
                        // first result on success.
                        SingleDoOnSubscribe doOnSuccess = new SingleDoOnSubscribe<>(observed, dispatcher);
                        SearchResultObserver observer = new SearchResultObserver(viewModel, 1);
                        SingleDoOnSuccess onError = new SingleDoOnSuccess<>(doOnSuccess, observer);
                        SearchUseCase useCaseAlt = viewModel.lookedAtStore;
                        String placeCodeAlt = viewModel.placeCode;
                        Intrinsics.checkNotNull(placeCodeAlt);
                        Object checkInAltValue = viewModel.checkInDate.getValue();
                        Intrinsics.checkNotNull(checkInAltValue);
                        LocalDate checkInAlt = (LocalDate) checkInAltValue;
                        Object checkOutAltValue = viewModel.checkOutDate.getValue();
                        Intrinsics.checkNotNull(checkOutAltValue);
                        LocalDate checkOutAlt = (LocalDate) checkOutAltValue;
                        String roomsAlt = viewModel.roomsConfig;
                        Intrinsics.checkNotNull(roomsAlt);
                        // The second request repeats the place, dates, rooms, page and sort
                        // fields, passes an empty ids argument, and adds the sort code chosen
                        // above.
                        Single requestAlt = useCaseAlt.searchWithFilters(placeCodeAlt, checkInAlt, checkOutAlt, roomsAlt, "", intValue, sortOption.sortBy, sortOption.sortOrder, sortOption.sortField, sortCode, viewModel.selectedFilter);
                        Destination emptyDestination = new Destination("", "", "", "", 0.0, 0.0);
                        EmptyList emptyList = EmptyList.INSTANCE;
                        HotelList emptyHotels = new HotelList(emptyDestination, 0, 0, emptyList);
                        ConsumerSingleObserver toDispose = null;
                        // Any error from the second request becomes an empty HotelList: blank
                        // destination, zero counts and no hotels. So only a failure of the first
                        // request can fail the zip below.
                        SingleOnErrorReturn withDefault = new SingleOnErrorReturn<>(requestAlt, null, emptyHotels);
                        // A previous search that is still live is disposed before the new chain
                        // subscribes, so an older response cannot reach filterSubject once this
                        // one has started.
                        ConsumerSingleObserver previous = viewModel.pendingSearch;
                        if (previous != null) {
                            if (!previous.isDisposed()) {
                                toDispose = previous;
                            }
                            if (toDispose != null) {
                                DisposableHelper.dispose(toDispose);
                            }
                        }
                        // Single.zip waits for both results and combines them with
                        // ResultDefaults.INSTANCE_9. SearchResultRequestMapper casts that
                        // combination to a Pair of HotelLists.
                        Single combined = Single.zip(onError, withDefault, ResultDefaults.INSTANCE_9).observeOn(mainScheduler);
                        // Receives the same page, option and sort code, because it may issue a
                        // third request when the filtered list comes back empty.
                        SearchResultRequestMapper requestMapper = new SearchResultRequestMapper(viewModel, intValue, sortOption, sortCode);
                        Single flatMapped = new SingleFlatMap<>(combined, requestMapper).observeOn(mainScheduler);
                        // Kind 2 clears isRefreshing and sets price visibility from the final list
                        // before ResultDispatcher sees it.
                        SearchResultUpdater updater = new SearchResultUpdater(viewModel, 2);
                        Single updated = new SingleDoOnSuccess<>(flatMapped, updater);
                        BehaviorSubject<HotelList> filterSubject = viewModel.filterSubject;
                        ResultDispatcher resultDispatcher = new ResultDispatcher(filterSubject, 1);
                        SearchResultEventHandler handler = new SearchResultEventHandler(viewModel, 4);
                        // Success goes to ResultDispatcher kind 1, which holds filterSubject. An
                        // error anywhere in the chain goes to a new handler of this class with
                        // kind 4, which posts refreshState.
                        ConsumerSingleObserver subscriber = new ConsumerSingleObserver<>(resultDispatcher, handler);
                        updated.subscribe(subscriber);
                        // Stored so the next run of this branch can dispose it.
                        viewModel.pendingSearch = subscriber;
                        return;
                    }
                }
                // Reached when the place code, either date or rooms is missing. No request is made
                // and only sortSignal is posted.
                LiveDataUtil.postEmptyValue(viewModel.sortSignal);
                return;
            }
            case 1: {
                SearchResultViewModel viewModel = this.viewModel;
                // Compared with the view model's four submenu type strings. A value matching none
                // of them does nothing after the loading check.
                String menuType = (String) o1;
                Object loadingValue = viewModel.getLoading().getValue();
                Boolean trueValue = Boolean.TRUE;
                // While loading or refreshing is TRUE, the click is ignored and only mapSignal is
                // posted. A null value counts as not loading.
                if (Intrinsics.areEqual(loadingValue, trueValue) || Intrinsics.areEqual(viewModel.isRefreshing.getValue(), trueValue)) {
                    LiveDataUtil.postEmptyValue(viewModel.mapSignal);
                    return;
                }
                if (Intrinsics.areEqual(menuType, viewModel.subMenuMapType)) {
                    MyTracker.Search search = MyTracker.Search.INSTANCE;
                    Object placeNameValue = viewModel.placeNameState.getValue();
                    // checkNotNull throws when placeNameState holds null, so the map, sort and
                    // filter branches all need a place name before they track the click.
                    Intrinsics.checkNotNull(placeNameValue);
                    search.click_search_result_submenu((String) placeNameValue, "Map");
                    // Taken as it stands, null included, and placed in the map params.
                    SortOption sortOption = viewModel.sortOptionsSubject.getValue();
                    // Here the code is kept only when loadingSubject's value equals TRUE.
                    if (!Intrinsics.areEqual(viewModel.getNewSearchSubject().getValue(), trueValue)) {
                        sortCode = null;
                    }
                    MutableLiveData<SearchParams> searchParams = viewModel.uiState;
                    String placeCodeForSearch = viewModel.placeCode;
                    // Without a place code nothing is published, although the click has already
                    // been tracked.
                    if (placeCodeForSearch != null) {
                        Destination pendingFilter = viewModel.pendingFilter;
                        String placeName;
                        // pendingFilter supplies the name and the coordinates. When it is null,
                        // the name is the empty string and both coordinates are null.
                        if (pendingFilter == null || (placeName = pendingFilter.getName()) == null) {
                            placeName = "";
                        }
                        Destination pendingFilter2 = viewModel.pendingFilter;
                        Double latitude = pendingFilter != null ? Double.valueOf(pendingFilter.getLatitude()) : null;
                        Double longitude = pendingFilter2 != null ? Double.valueOf(pendingFilter2.getLongitude()) : null;
                        LocalDate checkIn = viewModel.checkInDate.getValue();
                        // Missing dates default relative to today. For example, a click on day D
                        // with no dates set gives check-in D+15 and check-out D+16, which is one
                        // night.
                        LocalDate checkInOrDefault = checkIn == null ? LocalDate.now().plusDays(15L) : checkIn;
                        LocalDate checkOut = viewModel.checkOutDate.getValue();
                        LocalDate checkOutOrDefault = checkOut == null ? LocalDate.now().plusDays(16L) : checkOut;
                        String rooms = viewModel.roomsConfig;
                        // A missing roomsConfig defaults to "2".
                        String roomsOrDefault = rooms == null ? "2" : rooms;
                        Filter filter = viewModel.selectedFilter;
                        Intrinsics.checkNotNullExpressionValue(checkInOrDefault, "checkIn.value ?: LocalDate.now().plusDays(15)");
                        Intrinsics.checkNotNullExpressionValue(checkOutOrDefault, "checkOut.value ?: LocalDate.now().plusDays(16)");
                        // Setting uiState is the only output of the map branch.
                        searchParams.setValue(new SearchParams.DetailedSearchParams(placeCodeForSearch, placeName, checkInOrDefault, checkOutOrDefault, roomsOrDefault, latitude, longitude, sortCode, sortOption, filter));
                    }
                } else if (Intrinsics.areEqual(menuType, viewModel.subMenuSortType)) {
                    MyTracker.Search search = MyTracker.Search.INSTANCE;
                    Object placeNameValue = viewModel.placeNameState.getValue();
                    Intrinsics.checkNotNull(placeNameValue);
                    search.click_search_result_submenu((String) placeNameValue, "Sort");
                    MutableLiveData sortedHotels = viewModel.sortState;
                    List sortOptions = viewModel.sortOptions;
                    Object sortOptionValue = viewModel.sortOptionsSubject.getValue();
                    // Publishes the full option list paired with the currently selected option,
                    // which may be null.
                    sortedHotels.setValue(new Pair<>(sortOptions, sortOptionValue));
                } else if (Intrinsics.areEqual(menuType, viewModel.subMenuFilterType)) {
                    MyTracker.Search search = MyTracker.Search.INSTANCE;
                    Object placeNameValue = viewModel.placeNameState.getValue();
                    Intrinsics.checkNotNull(placeNameValue);
                    search.click_search_result_submenu((String) placeNameValue, "Filter");
                    // Republishes the current selectedFilter, which may be null, through
                    // filterState.
                    viewModel.getFilterState().setValue(viewModel.selectedFilter);
                } else if (Intrinsics.areEqual(menuType, viewModel.subMenuShareType)) {
                    MutableLiveData searchText = viewModel.searchText;
                    String url = WebUrl.SEARCH_RESULT.getUrl();
                    Object checkInValue = viewModel.checkInDate.getValue();
                    Object checkOutValue = viewModel.checkOutDate.getValue();
                    String placeCode = viewModel.placeCode;
                    Object placeNameValue = viewModel.placeNameState.getValue();
                    String rooms = viewModel.roomsConfig;
                    // Builds the share link by string concatenation. Unlike the other menu
                    // branches, it sends no tracking event and checks no value for null.
                    searchText.setValue(url + "?checkin=" + checkInValue + "&checkout=" + checkOutValue + "&destination=" + placeCode  + "&destTitle=" + placeNameValue + "&rooms=" + rooms + "&appInstallPopup=true");
                }
                return;
            }
            case 2: {
                SearchResultViewModel viewModel = this.viewModel;
                CurrencyCode currencyCode = (CurrencyCode) o1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Only stores the currency. No search is restarted here.
                viewModel.currency = currencyCode;
                return;
            }
            case 3: {
                SearchResultViewModel viewModel = this.viewModel;
                Long value = (Long) o1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The Long's value is ignored, and each arrival posts an empty value to
                // filterSignal.
                LiveDataUtil.postEmptyValue(viewModel.filterSignal);
                return;
            }
            default: {
                SearchResultViewModel viewModel = this.viewModel;
                // Takes the errors of case 0's search chain, which uses kind 4. The Throwable is
                // ignored and only refreshState is posted.
                Throwable error = (Throwable) o1;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                LiveDataUtil.postEmptyValue(viewModel.refreshState);
                return;
            }
        }
    }
}
