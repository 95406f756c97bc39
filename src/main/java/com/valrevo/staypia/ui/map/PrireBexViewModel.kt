package com.valrevo.staypia.ui.map

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import ui.base.BaseViewModel
import com.amplifyframework.core.Amplify
import app.data.mapping.CurrencyRepository
import app.data.mapping.SearchRepository
import app.prirebex.SearchParams
import java.time.LocalDate
import java.util.Objects
import java.util.concurrent.TimeUnit
import app.misc.AppSchedulers
import app.misc.StringResolver
import app.model.Destination
import app.model.Filter
import app.model.Hotel
import app.model.HotelList
import app.model.NationInfo
import app.model.Rate
import app.prirebex.SearchResult
import search.SearchUseCase

class PrireBexViewModel(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: SearchUseCase,
    private val resourcesProvider: StringResolver,
    private val settingsProvider: SearchRepository,
    private val hotelDetailRepository: SearchUseCase,
    currencyCodeRepository: CurrencyRepository
) : BaseViewModel() {

    var hotelDetailDisposable: uh.e_2<*>? = null
    var currentSearch: SearchResult? = null

    /**
     * The key "map_input_type" holds the search input in saved state. Latitude and longitude below
     * are read from it once, and stay null unless it is DetailedSearchParams.
     */
    val mapInput: MutableLiveData<SearchParams> = savedStateHandle.b("map_input_type", false, null)
    var latitude: Double? =
        (mapInput.d() as? SearchParams.DetailedSearchParams)?.latitude
    var longitude: Double? =
        (mapInput.d() as? SearchParams.DetailedSearchParams)?.longitude

    val searchResultsSubject: ki.b_2<Pair<Hotel, Rate>> = ki.b_2()
    val hotelClickSubject: ki.b_2<Hotel> = ki.b_2()
    val hotelListSubject: ki.a_2<List<Hotel>> = ki.a_2()

    /**
     * Gives "lat,lon" for detailed input, such as "37.5,127.0" for 37.5 and 127.0. Any other input
     * gives an empty string, which still counts as a value for the pairing below.
     */
    val mapInputLocation: MediatorLiveData<String> =
        Transformations.b(mapInput) { input: SearchParams ->
            (input as? SearchParams.DetailedSearchParams)?.let { "${it.latitude},${it.longitude}" } ?: ""
        } as MediatorLiveData<String>

    val mapInputRooms: MediatorLiveData<String> =
        Transformations.b(mapInput) { input: SearchParams -> input.rooms } as MediatorLiveData<String>

    val combinedSearchParams: MediatorLiveData<Pair<String, String>>

    init {
        val combined = MediatorLiveData<Pair<String, String>>()
        // These locals hold the latest value of each source so that either callback can pair it
        // with the other one's last value.
        var location: String? = null
        var rooms: String? = null
        // Emits once both sources have produced a value.
        combined.l(mapInputLocation) { value ->
            location = value
            // Captured vars cannot be smart cast, so the other source's latest value is copied to
            // a local before the null check.
            val currentRooms = rooms
            if (value != null && currentRooms != null) {
                combined.j(Pair(value, currentRooms))
            }
        }
        combined.l(mapInputRooms) { value ->
            rooms = value
            val currentLocation = location
            if (value != null && currentLocation != null) {
                combined.j(Pair(currentLocation, value))
            }
        }
        combinedSearchParams = combined
    }

    val mapInputSummary: MediatorLiveData<String> =
        Transformations.b(mapInput) { input: SearchParams -> "${input.checkIn} - ${input.checkOut}" } as MediatorLiveData<String>

    init {
        // Created and discarded.
        MutableLiveData<Any>()
    }

    val visibleHotelCount: MutableLiveData<Int> = MutableLiveData(0)

    val hotelsInList: MutableLiveData<List<Hotel>> = MutableLiveData()
    val searchedHotels: MutableLiveData<List<Hotel>> = MutableLiveData()
    val refreshSignal: MutableLiveData<Any> = MutableLiveData()

    val pageIndex: MutableLiveData<Int> = MutableLiveData()
    val pendingFavoriteHotel: MutableLiveData<Hotel> = MutableLiveData()
    val hotelDetailEvent: MutableLiveData<Pair<Pair<Hotel, Rate>, Triple<LocalDate, LocalDate, String>>> =
        MutableLiveData()

    init {
        val wishRelay = ki.a_2<Any>()

        val timerDisposables = disposables()
        val timer = nh.o_2.k(2000L, TimeUnit.MILLISECONDS)
        val scheduler = AppSchedulers.mainScheduler
        b3.b_2.m(timerDisposables, timer.n(scheduler).o { refreshSignal.j(it) })

        val currencyDisposables = disposables()
        val currencySingle = currencyCodeRepository.getCurrencyCode().m(scheduler)
        val currencyObserver = uh.e_2<Any>({ refreshSignal.j(it) }, { })
        currencySingle.a(currencyObserver)
        b3.b_2.m(currencyDisposables, currencyObserver)

        b3.b_2.m(disposables(), settingsProvider.observe().c(scheduler).d({ wishRelay.e(it) }, { }))

        val detailDisposables = disposables()
        val detailSource = searchResultsSubject.r(1000L).n(scheduler)
        val emptyConsumer = sh.a_2.d
        val emptyAction = sh.a_2.c
        val detailObserver = uh.i_2<Pair<Hotel, Rate>>({ pair ->
            val input = mapInput.d()
            if (input != null) {
                hotelDetailEvent.j(Pair(pair, Triple(input.checkIn, input.checkOut, input.rooms)))
            }
        }, { })
        // Passes the observer through and throws NullPointerException("observer is null") if it is
        // null.
        Objects.requireNonNull(detailObserver, "observer is null")
        try {
            detailSource.d(zh.f_2.a_2(detailObserver, { }, emptyConsumer, emptyAction, emptyAction))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw sd.z_2.a(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        b3.b_2.m(detailDisposables, detailObserver)

        val hotelDisposables = disposables()
        // The hotel list is combined with wishRelay, and only the hotel list is kept. The
        // predicate accepts only non-empty lists for searchedHotels.
        val hotelSource = hotelListSubject.v(wishRelay, { hotels: List<Hotel>, _: Any -> hotels })
        val hotelObserver = uh.i_2<List<Hotel>>({ hotels -> searchedHotels.j(hotels) }, { })
        Objects.requireNonNull(hotelObserver, "observer is null")
        try {
            hotelSource.d(zh.q.a_2(hotelObserver, { hotels: List<Hotel> -> hotels.isNotEmpty() }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw sd.z_2.a(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        b3.b_2.m(hotelDisposables, hotelObserver)

        val wishDisposables = disposables()
        // Same pairing with the two sources swapped. The result feeds hotelsInList, also behind a
        // non-empty predicate.
        val wishSource = wishRelay.v(hotelListSubject, { _: Any, hotels: List<Hotel> -> hotels })
        val wishObserver = uh.i_2<List<Hotel>>({ hotels -> hotelsInList.j(hotels) }, { })
        Objects.requireNonNull(wishObserver, "observer is null")
        try {
            wishSource.d(zh.q.a_2(wishObserver, { hotels: List<Hotel> -> hotels.isNotEmpty() }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw sd.z_2.a(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        b3.b_2.m(wishDisposables, wishObserver)

        val clickDisposables = disposables()
        val clickSource = hotelClickSubject.r(300L)
        val clickObserver = uh.i_2<Hotel>({ }, { })
        Objects.requireNonNull(clickObserver, "observer is null")
        try {
            clickSource.d(zh.f_2.a_2(clickObserver, { }, emptyConsumer, emptyAction, emptyAction))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw sd.z_2.a(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        b3.b_2.m(clickDisposables, clickObserver)
    }

    fun searchAround(latitude: Double, longitude: Double) {
        val basicParams = mapInput.d()
        // Without a current input no search starts.
        if (basicParams == null) return

        val checkIn: LocalDate = basicParams.checkIn
        val checkOut: LocalDate = basicParams.checkOut
        val roomsQuery: String = basicParams.rooms

        var arrivalAirport: String? = null
        var predictedStartDate: String? = null
        var predictedEndDate: String? = null
        var filterIds: Filter? = null

        // Arrival and filter values come only from DetailedSearchParams. For plain input they are
        // passed as null.
        if (basicParams is SearchParams.DetailedSearchParams) {
            arrivalAirport = basicParams.arrival?.airport
            predictedStartDate = basicParams.arrival?.startDate
            predictedEndDate = basicParams.arrival?.endDate
            filterIds = basicParams.filter
        }
        val searchOption = (basicParams as? SearchParams.DetailedSearchParams)?.searchOption

        // The query string has the form "latlon:37.5,127.0".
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
        val mappedSearch = ai.m_2(destinationSearch, { result: SearchResult -> result })

        val locationSearch = searchRepository.searchHotelsByLocation(
            latitude,
            longitude,
            checkIn,
            checkOut,
            roomsQuery,
            "",
            arrivalAirport,
            predictedStartDate,
            predictedEndDate,
            searchOption,
            filterIds
        )
        // An empty HotelList: blank Destination at 0.0,0.0, zero counts, no hotels.
        val fallback = HotelList(Destination("", "", "", "", 0.0, 0.0), 0, 0, emptyList())
        val fallbackSearch = ai.o_2(locationSearch, null, fallback)

        val compositeDisposable = disposables()
        val zipped = nh.u_2.q(mappedSearch, fallbackSearch, { result: SearchResult, hotels: HotelList -> Pair(result, hotels) })
        val located = ai.h_2(zipped, { pair: Pair<SearchResult, HotelList> ->
            this.latitude = latitude
            this.longitude = longitude
            currentSearch = pair.first
            pair
        })
        val observed = located.m(AppSchedulers.mainScheduler)
        // Resets the page index to 0 for the new result set.
        val withSuccess = ai.e_2(observed, { _: Pair<SearchResult, HotelList> -> pageIndex.j(0) })
        val withFinally = ai.d_2(withSuccess, { hideLoading() })
        val searchObserver = uh.e_2<Pair<SearchResult, HotelList>>({ refreshSignal.j(it) }, { })
        withFinally.a(searchObserver)
        b3.b_2.m(compositeDisposable, searchObserver)
    }

    fun onFavoriteClicked(hotel: Hotel) {
        // With a signed-in user the click goes to hotelClickSubject. Otherwise the hotel is held
        // in pendingFavoriteHotel.
        if (Amplify.Auth.getCurrentUser() != null) {
            hotelClickSubject.e(hotel)
        } else {
            pendingFavoriteHotel.j(hotel)
        }
    }

    fun loadHotelDetail(hotel: Hotel, callback: (NationInfo, Int) -> Unit) {
        // Any earlier detail request that is still active is disposed first, so only the newest
        // request reports back.
        hotelDetailDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        val detailSingle = hotelDetailRepository.getHotelDetail(hotel.id)
            .m(AppSchedulers.mainScheduler)
        val detailObserver = uh.e_2<NationInfo>({ detail ->
            callback(detail, hotelsInList.d()?.indexOf(hotel) ?: -1)
        }, { })
        detailSingle.a(detailObserver)
        hotelDetailDisposable = detailObserver
    }
}
