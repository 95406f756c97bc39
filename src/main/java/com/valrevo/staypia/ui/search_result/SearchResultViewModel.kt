/*
 * Drives the hotel search results screen. The place, dates and rooms are restored from
 * SavedStateHandle, and Rx subjects for sort, page, new-search, selection, wish and text events
 * are turned into LiveData for the view. Changing dates, place or rooms marks filtersChanged and
 * calls resetFilters, which re-seeds the new-search, page and sort subjects so the combined search
 * stream fires again. Result lists pushed to filterSubject are merged with the saved wish codes
 * into hotelList. Most subscriptions live in compositeDisposable; the refresh timer and the two
 * pending operations are held in their own fields and disposed in onCleared.
 */
package com.valrevo.staypia.ui.search_result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import ui.base.BaseViewModel
import com.amplifyframework.core.Amplify
import com.google.gson.JsonObject
import com.valrevo.staypia.R
import app.misc.StringResolver
import app.misc.AppSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import app.model.Filter
import app.model.Hotel
import app.model.Rate
import app.model.Destination
import app.model.CurrencyCode
import model.SearchQuery
import app.model.HotelItem
import app.model.HotelList
import app.model.NationInfo
import prefs.putLong
import prefs.putString
import app.data.mapping.CurrencyRepository
import app.data.mapping.SearchRepository3
import app.usecase.SearchUseCase
import app.sort.SortOption
import app.prirebex.SearchParams
import app.data.mapping.WishHotelRepository
import app.search_result.SearchResultEventHandler
import app.search_result.SearchResultUpdater
import app.search_result.SearchResultTracker
import app.search_result.DateLabelFormatter
import app.search_result.DateRangeLabelFormatter
import app.search_result.DateRangeObserver
import app.prirebex.PrireBexDateRangeObserver
import kotlin.jvm.internal.Ref
import timber.log.Timber

class SearchResultViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val lookedAtStore: SearchUseCase,
    @JvmField val searchRepository: WishHotelRepository,
    val propertyRepository: SearchRepository3,
    val priceRepository: usecase.SearchUseCase,
    val resourcesProvider: StringResolver,
    val currencyCodeRepository: CurrencyRepository,
) : BaseViewModel() {

    /**
     * Set to true by setDates, setPlace and setRooms before each of them calls resetFilters.
     */
    var filtersChanged = false
    /**
     * Kept outside compositeDisposable so that startRefreshTimer can cancel the previous 15-minute
     * timer before it starts a new one.
     */
    var refreshDisposable: Disposable? = null
    @JvmField var pendingPoll: CallbackCompletableObserver? = null
    @JvmField var pendingSearch: ConsumerSingleObserver<*>? = null
    @JvmField var selectedFilter: Filter? = null
    var searchQuery: SearchQuery? = null
    @JvmField var pendingFilter: Destination? = null
    @JvmField var currency: CurrencyCode? = null
    /**
     * Set in init from the stored JSON. A new entry is Math.random() * 100 + 100, and asInt
     * truncates it, so the count lies between 100 and 199; for example, 0.374 gives 137.4, which
     * is read back as 137.
     */
    @JvmField var lookedAtCount = 0

    @JvmField val subMenuMapType = "TYPE_SUB_MENU_MAP"
    @JvmField val subMenuSortType = "TYPE_SUB_MENU_SORT"
    @JvmField val subMenuFilterType = "TYPE_SUB_MENU_FILTER"
    @JvmField val subMenuShareType = "TYPE_SUB_MENU_SHARE"

    /**
     * Switched to false by a one-shot timer 2 s after the view model is built.
     */
    var isFirstLoad = true
    var isFirstSearch = true

    /**
     * The first entry is the default for sortOptionsSubject and for resetFilters. The combined
     * search stream writes the chosen option's index into hotelCount, so reordering this list
     * changes those numbers.
     */
    @JvmField val sortOptions: List<SortOption> = listOf(
        SortOption(R.string.search_result_price_discount_high_low, null, null, "discountRate"),
        SortOption(R.string.search_result_most_popular, "popularity", "Descending", null),
        SortOption(R.string.search_result_user_ratings_high_low, "consumerRating", "Descending", null),
        SortOption(R.string.search_result_alphabet_a_z, "name", "Ascending", null),
        SortOption(R.string.search_result_star_rating_high_low, "rating", "Descending", null),
        SortOption(R.string.search_result_price_low_high, "minRate", "Ascending", null),
        SortOption(R.string.search_result_price_high_low, "minRate", "Descending", null),
    )

    @JvmField var placeName: String? = savedStateHandle["place_name"]
    @JvmField var placeCode: String? = savedStateHandle["place_code"]
    @JvmField var placeType: String? = savedStateHandle["place_type"]
    /**
     * Backed by the saved state under "check_in", so writes from setDates survive process
     * recreation. The default is 15 days from today; check-out defaults to 16, giving a one-night
     * stay.
     */
    @JvmField val checkInDate: MutableLiveData<LocalDate> =
        savedStateHandle.getLiveData("check_in", LocalDate.now().plusDays(15L))
    @JvmField val checkOutDate: MutableLiveData<LocalDate> =
        savedStateHandle.getLiveData("check_out", LocalDate.now().plusDays(16L))

    @JvmField var roomsConfig: String? = savedStateHandle["rooms"]
    var roomsCount: Int? = savedStateHandle["rooms_count"]

    /**
     * The default true, together with the defaults of the sort and page subjects, lets the
     * combined search stream emit as soon as it is subscribed.
     */
    val newSearchSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    @JvmField val sortOptionsSubject: BehaviorSubject<SortOption> = BehaviorSubject.createDefault(sortOptions.first())
    /**
     * The page is zero-based; onPageSelected converts the shown text "3" to 2.
     */
    @JvmField val pageSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val hotelSelectionSubject: PublishSubject<Pair<Hotel, Rate>> = PublishSubject.create()
    val hotelSubject: PublishSubject<Hotel> = PublishSubject.create()
    val searchTextSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Has no default, so hotelList stays empty until the first result list is pushed.
     */
    @JvmField val filterSubject: BehaviorSubject<HotelList> = BehaviorSubject.create()

    val isMapShown: MutableLiveData<Boolean> = MutableLiveData(false)
    val isUserLoggedIn: MutableLiveData<Boolean> = MutableLiveData()

    // Shows the loading indicator while either the base loading flag or the map flag is set
    val showLoading: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // The last loading flag is cached here because the isMapShown source must combine it with
        // the map flag. For example, loading false and map shown gives true.
        var baseLoading = false
        addSource(loading) {
            baseLoading = it == true
            value = baseLoading || isMapShown.value == true
        }
        addSource(isMapShown) {
            value = baseLoading || it == true
        }
    }

    @JvmField val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    /** True once the running search has delivered its list. */
    val combinedState: LiveData<Boolean> = isRefreshing.map { it != true }
    val isSubMenuVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isMapMenuEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val pageState: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()
    val isFilterMenuEnabled: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val currentPage: MutableLiveData<Int> = MutableLiveData()
    @JvmField val pageCount: MutableLiveData<Int> = MutableLiveData(0)
    val isMapReady: MutableLiveData<Boolean> = MutableLiveData(true)
    /** False only while the first page has no hotels. */
    @JvmField val isPriceVisible: MutableLiveData<Boolean> = MutableLiveData()
    val hotelCount: MutableLiveData<Int> = MutableLiveData(0)
    val hotelList: MutableLiveData<List<Hotel>> = MutableLiveData()
    val scrollPosition: MutableLiveData<Int> = MutableLiveData()
    @JvmField val sortOptionName: MutableLiveData<Int> = MutableLiveData()
    @JvmField val mapState: MutableLiveData<Pair<Pair<Hotel, Rate>, Triple<LocalDate, LocalDate, String>>> = MutableLiveData()
    @JvmField val refreshSignal: MutableLiveData<Any> = MutableLiveData()
    @JvmField val filterSignal: MutableLiveData<Any> = MutableLiveData()
    @JvmField val sortSignal: MutableLiveData<Any> = MutableLiveData()
    @JvmField val mapSignal: MutableLiveData<Any> = MutableLiveData()

    @JvmField val uiState: MutableLiveData<SearchParams> = MutableLiveData()
    val selectionState: MutableLiveData<Pair<Hotel, Rate>> = MutableLiveData()
    val selectedHotelState: MutableLiveData<Hotel> = MutableLiveData()
    @JvmField val selectedIndex: MutableLiveData<Int> = MutableLiveData()

    @JvmField val sortState: MutableLiveData<Pair<List<SortOption>, SortOption>> = MutableLiveData()
    val filterState: MutableLiveData<Filter> = MutableLiveData()

    @JvmField val searchText: MutableLiveData<String> = MutableLiveData()
    @JvmField val placeNameState: MutableLiveData<String> = MutableLiveData(placeName)
    val roomsCountState: MutableLiveData<String> = MutableLiveData(roomsCount.toString())

    /**
     * Formats the date in ISO yyyy-MM-dd form.
     */
    val checkInState: LiveData<String> =
        checkInDate.map { date -> date.format(DateTimeFormatter.ISO_LOCAL_DATE) }
    val checkOutState: LiveData<String> =
        checkOutDate.map { date -> date.format(DateTimeFormatter.ISO_LOCAL_DATE) }

    // Emits once both the check-in and the check-out text are known
    val datesState: MediatorLiveData<Pair<String, String>> = MediatorLiveData<Pair<String, String>>().apply {
        var checkIn: String? = null
        var checkOut: String? = null
        addSource(checkInState) { text ->
            checkIn = text
            val other = checkOut
            // Whichever source fires, the pair is always ordered as check-in first and check-out
            // second.
            if (text != null && other != null) value = Pair(text, other)
        }
        addSource(checkOutState) { text ->
            checkOut = text
            val other = checkIn
            if (text != null && other != null) value = Pair(other, text)
        }
    }

    // The search bar's travel-date label, "check-in - check-out" in the localized month-day form,
    // published once both dates are known
    val travelDateLabel: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        // Both sources share these two boxes, which are passed to the two observers in swapped
        // order.
        val checkIn = Ref.ObjectRef<String>()
        val checkOut = Ref.ObjectRef<String>()
        addSource(checkInDate.map(DateLabelFormatter(this@SearchResultViewModel)::apply), DateRangeObserver(checkIn, checkOut, this))
        addSource(checkOutDate.map(DateRangeLabelFormatter(this@SearchResultViewModel)::apply), PrireBexDateRangeObserver(checkOut, checkIn, this, 0))
    }

    @JvmField val refreshState: MutableLiveData<Any> = MutableLiveData()
    /** The header's "check membership price" box; a click flips it. */
    @JvmField val membershipPriceChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The saved hotel codes; each listed hotel's heart follows them. */
    private val wishListSubject = BehaviorSubject.create<List<String>>()

    init {
        // Keeps a random "looked at" count per place, stored as JSON in the preferences
        val code = placeCode
        if (code != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val updateTime = lookedAtStore.preferences.getLong("prefs_key_looked_at_properties_update_time_ms", 0L)
            // On the very first run only the timestamp is stored, so the stored counts are not
            // cleared.
            if (updateTime == 0L) {
                lookedAtStore.preferences.putLong("prefs_key_looked_at_properties_update_time_ms", currentTimeMillis)
            } else if (updateTime + 86400000 <= currentTimeMillis) {
                lookedAtStore.preferences.putLong("prefs_key_looked_at_properties_update_time_ms", currentTimeMillis)
                lookedAtStore.preferences.putString(
                    "prefs_key_looked_at_properties",
                    lookedAtStore.gson.toJson(JsonObject())
                )
            }
            val json = lookedAtStore.preferences.getString("prefs_key_looked_at_properties", null)
                ?.let { lookedAtStore.gson.fromJson(it, JsonObject::class.java) }
                ?: JsonObject()
            val element = json.get(code)
            // Only a missing or JSON-null entry gets a new number, so a place keeps the same count
            // until the next daily reset.
            if (element == null || element.isJsonNull) {
                json.addProperty(code, Math.random() * 100 + 100)
            }
            // The map is written back on every construction, including when nothing in it changed.
            lookedAtStore.preferences.putString("prefs_key_looked_at_properties", lookedAtStore.gson.toJson(json))
            lookedAtCount = json.get(code).asInt
        }

        compositeDisposable.add(
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe { isFirstLoad = false }
        )

        // Every 2 s each hotel row turns to its next review quote (SearchResultViewHolder,
        // ObserverDispatcher kind 22), as the map's cards do.
        compositeDisposable.add(
            Observable.interval(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe(SearchResultEventHandler(this, 3))
        )

        // Fires refreshSignal once after 15 minutes; only another call to startRefreshTimer arms
        // it again.
        startRefreshTimer()

        // Sets the menu flags for the place restored from saved state; mode 0 is carried into
        // pageState.
        updateNavigation(0)

        // Once the currency code is known, pushing true restarts the search so that results follow
        // that currency.
        compositeDisposable.add(
            currencyCodeRepository.getCurrencyCode()
                .observeOn(AppSchedulers.mainScheduler)
                .doOnSuccess(SearchResultEventHandler(this, 2))
                .subscribe({ newSearchSubject.onNext(true) }, { Timber.e(it) })
        )

        compositeDisposable.add(
            searchRepository.getWishHotelCodes()
                .defaultIfEmpty(emptyList())
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ wishListSubject.onNext(it) }, { Timber.e(it) })
        )

        // combinedState is the inverse of this, so it turns true only after something pushes false
        // into newSearchSubject.
        compositeDisposable.add(
            newSearchSubject.subscribe({ isRefreshing.value = it }, { Timber.e(it) })
        )

        compositeDisposable.add(
            pageSubject
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe({ currentPage.value = it }, { Timber.e(it) })
        )

        // A new result list or a new set of wish codes rebuilds hotelList. Each hotel is copied
        // with isWishHotel set when its id is among the saved codes. The work runs on the
        // computation scheduler, and the result is switched back to the main scheduler before the
        // LiveData is set.
        compositeDisposable.add(
            Observable.combineLatest(
                filterSubject,
                wishListSubject,
                BiFunction { result: HotelList, wishList: List<String> -> Pair(result, wishList) }
            )
                .observeOn(AppSchedulers.computationScheduler)
                .map { (result, wishList) -> result.hotels.map { it.copy(isWishHotel = wishList.contains(it.id)) } }
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ hotelList.value = it }, { Timber.e(it) })
        )

        // Emits only after all three inputs have a value; since all three are BehaviorSubjects
        // with defaults, that happens at subscription. distinctUntilChanged stops a re-pick of the
        // same sort option from re-emitting. hotelCount receives the option's index; the "name"
        // option, for example, gives 3.
        compositeDisposable.add(
            Observable.combineLatest(
                sortOptionsSubject.distinctUntilChanged(),
                newSearchSubject.throttleFirst(300L, TimeUnit.MILLISECONDS),
                pageSubject.throttleFirst(300L, TimeUnit.MILLISECONDS),
                Function3 { sortOption: SortOption, newSearch: Boolean, page: Int -> Triple(sortOption, newSearch, page) }
            ).doOnNext(SearchResultEventHandler(this, 0)).subscribe({ (sortOption, _, _) -> hotelCount.value = sortOptions.indexOf(sortOption) }, { Timber.e(it) })
        )

        compositeDisposable.add(
            hotelSelectionSubject
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe(SearchResultUpdater(this, 0), { Timber.e(it) })
        )

        // loading is set true before the wish request. toggleWish sets it back to false when the
        // lookup of the hotel's nation for the like event ends; SearchResultUpdater 1 adds or removes the wish.
        compositeDisposable.add(
            hotelSubject
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.mainScheduler)
                .doOnNext { loading.value = true }
                .doOnNext(SearchResultTracker(this, 0))
                .subscribe(SearchResultUpdater(this, 1), { Timber.e(it) })
        )

        compositeDisposable.add(
            searchTextSubject
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ searchText.value = it }, { Timber.e(it) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // These three are not in compositeDisposable, so each one is disposed here if it is still
        // live.
        refreshDisposable?.takeIf { !it.isDisposed }?.dispose()
        pendingPoll?.takeIf { !it.isDisposed }?.dispose()
        pendingSearch?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Repeated equal values from loadingState are not passed on to observers.
     */
    fun getLoadingState(): LiveData<Boolean> = loadingState.distinctUntilChanged()

    fun resetFilters() {
        // Clears the page count and the chosen filter, then re-seeds the subjects. Each of the
        // three pushes can make the combined search stream emit; the sort push counts only when
        // the option differs from the current one.
        pageCount.value = 0
        selectedFilter = null
        updateNavigation(0)
        newSearchSubject.onNext(true)
        pageSubject.onNext(0)
        sortOptionsSubject.onNext(sortOptions.first())
    }

    fun onPageSelected(pageText: String) {
        // "..." is the gap marker between page numbers and selects nothing. Any other text is
        // parsed as a 1-based number, so "1" becomes page 0; non-numeric text throws
        // NumberFormatException.
        if (pageText == "...") return
        pageSubject.onNext(Integer.parseInt(pageText) - 1)
    }

    fun setDates(checkIn: LocalDate?, checkOut: LocalDate?) {
        filtersChanged = true
        // Both LiveData are backed by the saved state, so the new dates are kept, and
        // checkInState, checkOutState, datesState and travelDateLabel follow them.
        checkInDate.value = checkIn
        checkOutDate.value = checkOut
        resetFilters()
    }

    fun setPlace(name: String?, code: String?) {
        filtersChanged = true
        // placeCode must be set before resetFilters, because updateNavigation reads it to choose
        // the menu state.
        placeCode = code
        placeNameState.value = name
        resetFilters()
    }

    fun setRooms(config: String?, count: Int) {
        filtersChanged = true
        roomsConfig = config
        // The count is shown as text; roomsConfig holds the configuration string.
        roomsCountState.value = count.toString()
        resetFilters()
    }

    fun startRefreshTimer() {
        // Cancels any pending timer first, so at most one refresh timer is armed through this
        // field.
        refreshDisposable?.takeIf { !it.isDisposed }?.dispose()

        refreshDisposable = Observable.timer(15L, TimeUnit.MINUTES)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe { refreshSignal.value = true }
    }

    fun updateNavigation(mode: Int) {
        // A place code containing "hotel" turns the map menu off and sets pageState's first value
        // to false. Any other code, or a null code, turns the map menu on. Both branches show the
        // sub-menu and enable the filter menu.
        if (placeCode?.contains("hotel") == true) {
            isSubMenuVisible.value = true
            isMapMenuEnabled.value = false
            pageState.value = Pair(false, mode)
            isFilterMenuEnabled.value = true
        } else {
            isSubMenuVisible.value = true
            isMapMenuEnabled.value = true
            pageState.value = Pair(true, mode)
            isFilterMenuEnabled.value = true
        }
    }

    fun emitSelection(hotel: Hotel, rate: Rate) {
        // Goes through the 1 s throttle set up in init, so a rapid second tap is dropped.
        hotelSelectionSubject.onNext(Pair(hotel, rate))
    }

    /** Once a wish is added or removed, the list's hearts follow the saved codes that the cache holds. */
    fun onWishChanged() {
        compositeDisposable.add(
            searchRepository.wishHotelCodeListCache.getWishHotelCodes()
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ wishListSubject.onNext(it) }, { Timber.e(it) })
        )
    }

    /**
     * Clears the loading flag that the hotelSubject stream set, both on success and on error. The
     * callback gets the nation result and the hotel's position in the current hotelList, or -1
     * when the hotel is not in that list or the list is empty.
     */
    fun toggleWish(hotel: Hotel, callback: (NationInfo, Int) -> Unit) {
        compositeDisposable.add(
            priceRepository.fetchNation(hotel.id)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ result ->
                    loading.value = false
                    callback(result, hotelList.value?.indexOfFirst { it.id == hotel.id } ?: -1)
                }, {
                    loading.value = false
                    Timber.e(it)
                })
        )
    }

    fun onWishClicked(hotel: Hotel) {
        // A signed-in user's click goes through the throttled wish stream; without a current user,
        // the hotel is only published in selectedHotelState for the view.
        if (Amplify.Auth.currentUser != null) hotelSubject.onNext(hotel)
        else selectedHotelState.value = hotel
    }

    fun resetPageIndex() {
        // Pushes page 0 into the throttled page streams; it has no effect when another page was
        // pushed within the last 300 ms.
        pageSubject.onNext(0)
    }
}
