/*
 * Keeps the working state of the filter screen. A currency load swaps in the assets' default
 * filter, and each filter sent to filterSubject seeds one BehaviorSubject per option group. Taps
 * on the PublishSubjects flip one entry in the matching group, and combineLatest turns the latest
 * group values into the row list. Reset re-sends the stored filter, which clears every pick. Apply
 * copies the groups into a Filter holding only the picked options, stores it and posts it to
 * filterLiveData.
 */
package com.valrevo.staypia.ui.search_result.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.misc.AssetsBundle
import app.data.mapping.CurrencyRepository
import app.misc.AppSchedulers
import app.model.CurrencyCode
import app.model.Facility
import app.model.Filter
import app.model.Price
import app.model.PropertyType
import app.model.StarRating
import app.model.UserRating
import app.search.filter.SearchFilter
import ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * When dependency is null, or returns null, the filter handed over under "filter" stays the base.
 */
class FilterViewModel(
    savedStateHandle: SavedStateHandle,
    private val dependency: AssetsBundle?,
    private val currencyCodeRepository: CurrencyRepository
) : BaseViewModel() {

    /**
     * Null until the currency fetch puts the filter of the assets in (the options); the one handed over gives the picks.
     */
    var filter: Filter? = savedStateHandle.get<Filter>("filter")
    /** The results' filter (their ranges and the options picked), shown once over the options of the assets. */
    private var picked: Filter? = null
    /**
     * Turns false on the first combined row list and on every reset that passes the throttle.
     */
    var initialLoad: Boolean = true
    val placeName: String = savedStateHandle.get<String>("place_name") ?: ""

    /**
     * Holds the base filter and, as a BehaviorSubject, replays the latest one to each observer
     * subscribed below, including combineLatest.
     */
    val filterSubject = BehaviorSubject.create<Filter>()
    val starRatingSubject = PublishSubject.create<StarRating>()
    val propertyTypeSubject = PublishSubject.create<PropertyType>()
    val facilitySubject = PublishSubject.create<Facility>()
    /**
     * Working values of each group, seeded by the filterSubject observer and read by both
     * combineLatest and apply.
     */
    val pricePerNightSubject = BehaviorSubject.create<Price>()
    val starRatingsSubject = BehaviorSubject.create<List<StarRating>>()
    val userRatingSubject = BehaviorSubject.create<UserRating>()
    val propertyTypesSubject = BehaviorSubject.create<List<PropertyType>>()
    @JvmField
    val facilitiesSubject = BehaviorSubject.create<List<Facility>>()
    val resetSubject = BehaviorSubject.create<Any>()
    val applySubject = PublishSubject.create<Any>()

    /**
     * Set by two chains: a list with nothing selected on each base filter, and the combined list
     * with the current picks.
     */
    val itemsLiveData = MutableLiveData<List<SearchFilter>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val filterLiveData = MutableLiveData<Filter>()

    /** The reset button is enabled once the currency load has finished (loadingLiveData false). */
    val resetEnabled: LiveData<Boolean> = loadingLiveData.map { !it }

    init {
        fetchCurrencyCode()

        // Shows every row unselected as soon as a base filter arrives, until the combined list
        // replaces it.
        compositeDisposable += filterSubject
            .map { buildFilterItems(it) }
            .subscribe(itemsLiveData::setValue) { it.printStackTrace() }

        // The option groups start from the base filter with the results' picks on first showing and
        // cleared after a reset, so a tap toggles the tapped option in them and the rows follow the groups.
        compositeDisposable += filterSubject
            .subscribe({ base ->
                val kept = picked
                picked = null
                // Price and user rating fall back to the base only when nothing is kept, as after
                // a reset or when no filter was handed over.
                pricePerNightSubject.onNext(kept?.pricePerNight ?: base.pricePerNight)
                userRatingSubject.onNext(kept?.userRating ?: base.userRating)
                // Example: the base has star keys 3, 4 and 5, and the kept filter has 4 selected.
                // The group becomes 3 off, 4 on, 5 off. A kept key that is not in the base is
                // dropped.
                starRatingsSubject.onNext(base.starRatings.map { o -> o.copy(selected = kept?.starRatings.orEmpty().any { it.selected && it.key == o.key }) })
                propertyTypesSubject.onNext(base.propertyTypes.map { o -> o.copy(isSelected = kept?.propertyTypes.orEmpty().any { it.isSelected && it.id == o.id }) })
                facilitiesSubject.onNext(base.facilities.map { o -> o.copy(isSelected = kept?.facilities.orEmpty().any { it.isSelected && it.id == o.id }) })
            }) { it.printStackTrace() }

        // Toggle the tapped item inside the current list of each option group
        compositeDisposable += starRatingSubject
            .map { starRating ->
                starRatingsSubject.value.orEmpty().map {
                    // Matching is by equality, so the tap must carry the current entry, selected
                    // flag included. With no match the same list is sent again, and with no group
                    // value yet an empty list is sent.
                    if (it == starRating) it.copy(selected = !it.selected) else it
                }
            }
            .subscribe(starRatingsSubject::onNext) { it.printStackTrace() }

        compositeDisposable += propertyTypeSubject
            .map { propertyType ->
                propertyTypesSubject.value.orEmpty().map {
                    if (it == propertyType) it.copy(isSelected = !it.isSelected) else it
                }
            }
            .subscribe(propertyTypesSubject::onNext) { it.printStackTrace() }

        compositeDisposable += facilitySubject
            .map { facility ->
                facilitiesSubject.value.orEmpty().map {
                    if (it == facility) it.copy(isSelected = !it.isSelected) else it
                }
            }
            .subscribe(facilitiesSubject::onNext) { it.printStackTrace() }

        // Emits only once all six sources have a value. It subscribes after the two filterSubject
        // observers above, so for each base filter its list reaches itemsLiveData last and
        // replaces the unselected one. The other fields of the current Filter pass through
        // unchanged.
        compositeDisposable += Observable.combineLatest(
            filterSubject.distinctUntilChanged(),
            pricePerNightSubject.distinctUntilChanged(),
            userRatingSubject.distinctUntilChanged(),
            facilitiesSubject.distinctUntilChanged(),
            starRatingsSubject.distinctUntilChanged(),
            propertyTypesSubject.distinctUntilChanged()
        ) { current: Filter,
            pricePerNight: Price,
            userRating: UserRating,
            facilities: List<Facility>,
            starRatings: List<StarRating>,
            propertyTypes: List<PropertyType> ->
            current.copy(
                pricePerNight = pricePerNight,
                userRating = userRating,
                facilities = facilities,
                starRatings = starRatings,
                propertyTypes = propertyTypes
            )
        }
            .map { current ->
                listOf<SearchFilter>(
                    SearchFilter.PricePerNight(current.pricePerNight),
                    SearchFilter.HotelRatings(current.starRatings),
                    SearchFilter.UserRatings(current.userRating),
                    SearchFilter.AccommodationType(current.propertyTypes),
                    SearchFilter.OtherFeatures(current.facilities)
                )
            }
            .doOnNext { initialLoad = false }
            .subscribe(itemsLiveData::setValue) { it.printStackTrace() }

        // Taps within 300 ms of one that passed are dropped. Re-sending the stored filter while
        // picked is already null resets every group to its base value with nothing selected. If
        // filter is null, nothing is sent.
        compositeDisposable += resetSubject
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .doOnNext { initialLoad = false }
            .subscribe({ filter?.let(filterSubject::onNext) }, { it.printStackTrace() })

        // Only the first tap in each 1000 ms window goes through, so a quick double tap produces
        // one result.
        compositeDisposable += applySubject
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .map {
                // If no filter is stored yet, requireNotNull throws. The error is printed and this
                // chain ends, so later apply taps produce nothing.
                val current = requireNotNull(filter)
                // Any group with no value yet keeps the saved filter's field.
                // The option lists hand back only what is picked, as the results count them.
                current.copy(
                    pricePerNight = pricePerNightSubject.value ?: current.pricePerNight,
                    starRatings = (starRatingsSubject.value ?: current.starRatings).filter { it.selected },
                    userRating = userRatingSubject.value ?: current.userRating,
                    propertyTypes = (propertyTypesSubject.value ?: current.propertyTypes).filter { it.isSelected },
                    facilities = (facilitiesSubject.value ?: current.facilities).filter { it.isSelected }
                )
            }
            .doOnNext { filter = it }
            .subscribe(filterLiveData::setValue) { it.printStackTrace() }
    }

    /**
     * On success, or on the USD fallback, the current filter is kept in picked and replaced by the
     * assets' default for that code. postValue is used because this runs before observeOn, on
     * whatever thread the Single emits on. The filter is then sent to filterSubject on the main
     * scheduler. Each call overwrites picked with whatever filter holds at that moment.
     */
    fun fetchCurrencyCode() {
        compositeDisposable += currencyCodeRepository.getCurrencyCode()
            .onErrorReturn { it.printStackTrace(); CurrencyCode.USD }
            .doOnSuccess { code -> picked = filter; filter = dependency?.getDefaultFilter(code.code) ?: filter }
            .doOnSuccess { loadingLiveData.postValue(false) }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ filter?.let(filterSubject::onNext) }, { it.printStackTrace() })
    }

    companion object {
        /**
         * Java callers see this method as mapFilter. Price and user rating pass through unchanged,
         * while every star rating, property type and facility is copied with its selection
         * cleared.
         */
        @JvmName("mapFilter")
        fun buildFilterItems(filter: Filter): List<SearchFilter> = listOf(
            SearchFilter.PricePerNight(filter.pricePerNight),
            SearchFilter.HotelRatings(filter.starRatings.map { it.copy(selected = false) }),
            SearchFilter.UserRatings(filter.userRating),
            SearchFilter.AccommodationType(filter.propertyTypes.map {
                it.copy(
                    isSelected = false
                )
            }),
            SearchFilter.OtherFeatures(filter.facilities.map { it.copy(isSelected = false) })
        )
    }
}
