/*
 * Holds the map search screen's state. The search parameters live in the saved state handle, and
 * LiveData mapped from them feed the header. searchAround runs two repository searches for a
 * coordinate and zips them. The first search's hotels go into hotelListSubject, which is joined
 * with the wish codes in wishRelay to fill searchedHotels and hotelsInList. Favorite taps pass
 * through the throttled hotelClickSubject, and onWishChanged reloads wishRelay from the cache.
 * Every subscription except the detail lookup goes into disposables, and loadHotelDetail keeps
 * only its latest lookup.
 */
package com.valrevo.staypia.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import ui.base.BaseViewModel
import com.amplifyframework.core.Amplify
import app.data.mapping.CurrencyRepository
import app.data.mapping.WishHotelRepository
import app.prirebex.SearchParams
import app.prirebex.CheckInDateFormatter
import app.prirebex.CheckOutDateFormatter
import app.prirebex.GuestSummaryFormatter
import app.prirebex.PrireBexViewModelAction
import app.prirebex.WishListConsumer
import app.home.tutorial.FunctionalDispatch
import app.home.tutorial.PairCombiner
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.misc.AppSchedulers
import app.misc.StringResolver
import app.model.CurrencyCode
import app.model.Destination
import app.model.Filter
import app.model.Hotel
import app.model.HotelList
import app.model.NationInfo
import app.model.Rate
import app.model.HotelList as SearchResult
import app.usecase.SearchUseCase

class PrireBexViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val searchRepository: SearchUseCase,
    val resourcesProvider: StringResolver,
    @JvmField val settingsProvider: WishHotelRepository,
    private val hotelDetailRepository: usecase.SearchUseCase,
    currencyCodeRepository: CurrencyRepository
) : BaseViewModel() {

    /**
     * Holds the pending detail lookup so loadHotelDetail can cancel it before starting another. It
     * is not added to disposables.
     */
    var hotelDetailDisposable: ConsumerSingleObserver<*>? = null
    @JvmField var currentSearch: CurrencyCode? = null

    /**
     * This is backed by the saved state handle under "map_input_type", so the parameters survive
     * process recreation and writes go back to the handle.
     */
    @JvmField val mapInput: MutableLiveData<SearchParams> = savedStateHandle.getLiveData("map_input_type")
    /**
     * These are seeded only from detailed parameters present at construction, and are otherwise
     * null. onLocation and a successful searchAround overwrite them.
     */
    @JvmField var latitude: Double? =
        (mapInput.value as? SearchParams.DetailedSearchParams)?.latitude
    @JvmField var longitude: Double? =
        (mapInput.value as? SearchParams.DetailedSearchParams)?.longitude

    /**
     * Result taps, throttled in init so a detail event fires at most once per second.
     */
    val searchResultsSubject: PublishSubject<Pair<Hotel, Rate>> = PublishSubject.create()
    val hotelClickSubject: PublishSubject<Hotel> = PublishSubject.create()
    /**
     * This is fed by searchAround, and both hotel pipelines in init start from it.
     */
    @JvmField val hotelListSubject: BehaviorSubject<List<Hotel>> = BehaviorSubject.create()

    /**
     * Non-detailed input maps to "" rather than null, so combinedSearchParams still pairs it. For
     * example, latitude 37.5 and longitude 127.0 give "37.5,127.0".
     */
    val mapInputLocation: MediatorLiveData<String> =
        mapInput.map { input: SearchParams ->
            (input as? SearchParams.DetailedSearchParams)?.let { "${it.latitude},${it.longitude}" } ?: ""
        } as MediatorLiveData<String>

    val mapInputRooms: MediatorLiveData<String> =
        mapInput.map { input: SearchParams -> input.rooms } as MediatorLiveData<String>

    val combinedSearchParams: MediatorLiveData<Pair<String, String>>

    /**
     * location and rooms are captured locals holding each source's latest value. After the first
     * pair, every change on either side re-emits with the other side's last value.
     */
    init {
        val combined = MediatorLiveData<Pair<String, String>>()
        var location: String? = null
        var rooms: String? = null
        // Emits once both sources have produced a value.
        combined.addSource(mapInputLocation) { value ->
            location = value
            val currentRooms = rooms
            if (value != null && currentRooms != null) {
                combined.value = Pair(value, currentRooms)
            }
        }
        combined.addSource(mapInputRooms) { value ->
            rooms = value
            val currentLocation = location
            if (value != null && currentLocation != null) {
                combined.value = Pair(currentLocation, value)
            }
        }
        combinedSearchParams = combined
    }

    /**
     * Both dates are joined with " - ", and the line is recomputed on each mapInput change.
     */
    val mapInputSummary: MediatorLiveData<String> =
        mapInput.map { input: SearchParams -> "${CheckInDateFormatter(this).apply(input)} - ${CheckOutDateFormatter(this).apply(input)}" } as MediatorLiveData<String>

    /** The header's guest line, such as "4 people / 2 rooms" for "2:5|1". */
    val guestSummary: LiveData<String> = mapInput.map(GuestSummaryFormatter(this)::apply)

    init {
        // Created and discarded.
        MutableLiveData<Any>()
    }

    /**
     * After each search this holds the first result's totalFilteredResults.
     */
    @JvmField val visibleHotelCount: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField val toastMessage: MutableLiveData<Int> = MutableLiveData()

    @JvmField val hotelsInList: MutableLiveData<List<Hotel>> = MutableLiveData()
    @JvmField val searchedHotels: MutableLiveData<List<Hotel>> = MutableLiveData()
    @JvmField val refreshSignal: MutableLiveData<Any> = MutableLiveData()

    val pageIndex: MutableLiveData<Int> = MutableLiveData()
    /**
     * onFavoriteClicked sets this when no user is signed in.
     */
    val pendingFavoriteHotel: MutableLiveData<Hotel> = MutableLiveData()
    /** The hotel picked on the map, whose marker is drawn selected. */
    val mapHotelSelection: MutableLiveData<Hotel?> = MutableLiveData()
    /**
     * Carries the tapped hotel and rate together with the check-in date, check-out date and rooms
     * of the current input.
     */
    @JvmField val hotelDetailEvent: MutableLiveData<Pair<Pair<Hotel, Rate>, Triple<LocalDate, LocalDate, String>>> =
        MutableLiveData()

    /** The saved hotel codes; each card's heart follows them. */
    private val wishRelay = BehaviorSubject.create<Any>()

    init {
        val timerDisposables = disposables
        // Ticks every 2000 ms for the view model's lifetime, delivered on the main scheduler.
        val timer = Observable.interval(2000L, TimeUnit.MILLISECONDS)
        val scheduler = AppSchedulers.mainScheduler
        timerDisposables += timer.observeOn(scheduler).subscribe(PrireBexViewModelAction(this, 4))

        val currencyDisposables = disposables
        // The currency code is fetched once, and errors are dropped.
        val currencySingle = currencyCodeRepository.getCurrencyCode().observeOn(scheduler)
        val currencyObserver = ConsumerSingleObserver<CurrencyCode>(PrireBexViewModelAction(this, 2), { })
        currencySingle.subscribe(currencyObserver)
        currencyDisposables += currencyObserver

        // An empty source becomes an empty list, so wishRelay gets a value and the hotel pipelines
        // below can emit. If this fails, wishRelay stays empty until onWishChanged succeeds.
        disposables.plusAssign(settingsProvider.getWishHotelCodes().defaultIfEmpty(emptyList()).observeOn(scheduler).subscribe({ wishRelay.onNext(it) }, { }))

        val detailDisposables = disposables
        // throttleFirst opens a 1000 ms window at each tap it passes. Taps at 0, 400 and 1100 ms
        // pass the first and third.
        val detailSource = searchResultsSubject.throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(scheduler)
        val detailObserver = LambdaObserver<Pair<Hotel, Rate>>({ pair ->
            val input = mapInput.value
            // Without search parameters the tap produces no event.
            if (input != null) {
                hotelDetailEvent.value = Pair(pair, Triple(input.checkIn, input.checkOut, input.rooms))
            }
        }, { }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // The hotel-profile click is tracked before the observer (RxJava's DoOnEachObserver is package-private).
        detailSource.doOnNext(PrireBexViewModelAction(this, 3)).subscribe(detailObserver)
        detailDisposables += detailObserver

        val hotelDisposables = disposables
        // The hotel list is combined with wishRelay, and each hotel's wish flag follows it. The
        // predicate accepts only non-empty lists for searchedHotels.
        val hotelSource = hotelListSubject.withLatestFrom(wishRelay, PairCombiner.HOTEL_WISH_PAIR)
            .map(FunctionalDispatch.HOTEL_SELECTION_MAP as Function<Any, List<Hotel>>)
        val hotelObserver = LambdaObserver<List<Hotel>>({ hotels -> searchedHotels.value = hotels }, { }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Because empty lists are filtered out, a search with no hotels leaves searchedHotels
        // showing its previous list.
        hotelSource.filter { hotels: List<Hotel> -> hotels.isNotEmpty() }.subscribe(hotelObserver)
        hotelDisposables += hotelObserver

        val wishDisposables = disposables
        // Same pairing, fed by either source, so a new hotel list reaches the cards as a new wish
        // state does. The result feeds hotelsInList, also behind a non-empty predicate.
        val wishSource = Observable.combineLatest(wishRelay, hotelListSubject, PairCombiner.HOTEL_WISH_PAIR)
            .map(FunctionalDispatch.IDS_HOTEL_SELECTION_MAP as Function<Any, List<Hotel>>)
        val wishObserver = LambdaObserver<List<Hotel>>({ hotels -> hotelsInList.value = hotels }, { }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        wishSource.filter { hotels: List<Hotel> -> hotels.isNotEmpty() }.subscribe(wishObserver)
        wishDisposables += wishObserver

        val clickDisposables = disposables
        // Taps on the same or another heart within 300 ms of a passed tap are dropped.
        // WishListConsumer runs on each passed tap before the observer.
        val clickSource = hotelClickSubject.throttleFirst(300L, TimeUnit.MILLISECONDS)
        val clickObserver = LambdaObserver<Hotel>(PrireBexViewModelAction(this, 1), { }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        clickSource.doOnNext(WishListConsumer(this, 1)).subscribe(clickObserver)
        clickDisposables += clickObserver
    }

    /**
     * Searches around a coordinate using the dates, rooms, sort and filter from mapInput.
     */
    fun searchAround(latitude: Double, longitude: Double) {
        val basicParams = mapInput.value
        // Without parameters no search is made and nothing else changes.
        if (basicParams == null) return

        val checkIn: LocalDate = basicParams.checkIn
        val checkOut: LocalDate = basicParams.checkOut
        val roomsQuery: String = basicParams.rooms

        var arrivalAirport: String? = null
        var predictedStartDate: String? = null
        var predictedEndDate: String? = null
        var filterIds: Filter? = null

        // Sort and filter values come only from detailed parameters. Basic parameters send nulls.
        if (basicParams is SearchParams.DetailedSearchParams) {
            arrivalAirport = basicParams.sortOption?.sortBy
            predictedStartDate = basicParams.sortOption?.sortOrder
            predictedEndDate = basicParams.sortOption?.sortField
            filterIds = basicParams.filter
        }
        val searchOption = (basicParams as? SearchParams.DetailedSearchParams)?.staypiaMode

        // The coordinate is sent as a query string. For example, 37.5 and 127.0 become
        // "latlon:37.5,127.0".
        val destinationSearch = searchRepository.searchHotels(
            "latlon:$latitude,$longitude",
            checkIn,
            checkOut,
            roomsQuery,
            0,
            arrivalAirport,
            predictedStartDate,
            predictedEndDate,
            filterIds
        )
        val mappedSearch = SingleMap(destinationSearch, { result: SearchResult -> result })

        val locationSearch = searchRepository.searchWithFilters(
            "latlon:$latitude,$longitude",
            checkIn,
            checkOut,
            roomsQuery,
            "",
            0,
            arrivalAirport,
            predictedStartDate,
            predictedEndDate,
            searchOption,
            filterIds
        )
        // An error in the second search is replaced by this empty list, so the zip can still
        // succeed. An error in the first search fails the zip, and the error consumer drops it.
        val fallback = HotelList(Destination("", "", "", "", 0.0, 0.0), 0, 0, emptyList())
        val fallbackSearch = SingleOnErrorReturn(locationSearch, null, fallback)

        val compositeDisposable = disposables
        val zipped = Single.zip(mappedSearch, fallbackSearch, { result: SearchResult, hotels: HotelList -> Pair(result, hotels) })
        val located = SingleFlatMap(zipped, { pair: Pair<SearchResult, HotelList> ->
            this.latitude = latitude
            this.longitude = longitude
            Single.just(pair)
        })
        val observed = located.observeOn(AppSchedulers.mainScheduler)
        // The page index is reset when the search is subscribed, before any result arrives.
        val withSuccess = SingleDoOnSubscribe(observed, { _: Disposable -> pageIndex.value = 0 })
        // doOnEvent runs on both success and error, so the loading indicator is hidden either way.
        val withFinally = SingleDoOnEvent(withSuccess, { _, _ -> hideLoading() })
        // The count and the hotel list both come from the first search's result.
        val searchObserver = ConsumerSingleObserver<Pair<SearchResult, HotelList>>({ visibleHotelCount.value = it.first.totalFilteredResults; hotelListSubject.onNext(it.first.hotels) }, { })
        withFinally.subscribe(searchObserver)
        // Each call adds its own observer and earlier searches keep running, so overlapping calls
        // deliver in arrival order.
        compositeDisposable += searchObserver
    }

    /**
     * Signed-in taps go through the throttled click pipeline. Signed-out taps are parked in
     * pendingFavoriteHotel instead.
     */
    fun onFavoriteClicked(hotel: Hotel) {
        if (Amplify.Auth.getCurrentUser() != null) {
            hotelClickSubject.onNext(hotel)
        } else {
            pendingFavoriteHotel.value = hotel
        }
    }

    /**
     * Replays a wish made while signed out: like the home screen, a hotel that is already on the
     * wish list is not sent again.
     */
    fun saveWishSelection(hotel: Hotel, isWished: Boolean) {
        // Only false sends the click, and true does nothing.
        if (!isWished) hotelClickSubject.onNext(hotel)
    }

    /** Once a wish is added or removed, the cards' hearts follow the saved codes that the cache holds. */
    fun onWishChanged() {
        // Reads the codes from the cache rather than the source used in init. Errors leave the
        // hearts as they are.
        disposables += settingsProvider.wishHotelCodeListCache.getWishHotelCodes().observeOn(AppSchedulers.mainScheduler)
            .subscribe({ wishRelay.onNext(it) }, { })
    }

    /**
     * Fetches the detail for one hotel and passes it to the callback with the hotel's position in
     * the card list.
     */
    fun loadHotelDetail(hotel: Hotel, callback: (NationInfo, Int) -> Unit) {
        // Cancelling the previous lookup means only the latest tap's callback can run.
        hotelDetailDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        val detailSingle = hotelDetailRepository.fetchNation(hotel.id)
            .observeOn(AppSchedulers.mainScheduler)
        val detailObserver = ConsumerSingleObserver<NationInfo>({ detail ->
            callback(detail, hotelsInList.value?.indexOf(hotel) ?: -1)
        }, { })
        detailSingle.subscribe(detailObserver)
        hotelDetailDisposable = detailObserver
    }
}
