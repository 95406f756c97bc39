/*
 * Loads every region for the recommended-cities screen and handles taps on its rows. init fetches
 * all cities on the io scheduler and maps them with toRegions into a list of Region.Area. Errors
 * are passed to RecommendedCitiesFunction, and the result is stored in cities on the main thread.
 * selectCity picks one area and publishes its country list, with a position, in
 * citiesWithPosition. Country taps then open or close their cities inside that list, city taps and
 * Triple events become keywords, and events pass at most one per 300 ms.
 */
package com.valrevo.staypia.ui.search.recommended_search_cities

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import data.RecommendedCitiesFunction
import app.data.mapping.SearchRepository3 as SearchRepository
import app.data.mapping.SearchRepository3 as SearchRepositoryImpl
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import app.misc.ConsumableValue
import app.misc.AppSchedulers
import app.model.Region
import java.util.concurrent.TimeUnit

/**
 * 추천 도시 검색 데이터를 제공한다.
 */
class BelvoVexCitiesViewModel(repository: SearchRepository) : BaseViewModel() {
    /**
     * Set by selectCity; it stays null until then, or when cities has not loaded yet.
     */
    @JvmField
    var selectedCity: Region.Area? = null
    @JvmField
    val cities = MutableLiveData<List<Region.Area>>()
    /**
     * Rows of the selected area, together with the position given to selectCity, which is kept
     * unchanged.
     */
    @JvmField
    val citiesWithPosition = MutableLiveData<Pair<List<Region>, Int>>()
    /**
     * Name, destination and search type for a search, taken from a Triple event or a tapped city.
     */
    val keywords = MutableLiveData<ConsumableValue<Triple<String, String, String>>>()

    @JvmField val navigationEvents = PublishSubject.create<Any>()

    init {
        val repositoryImpl = repository as SearchRepositoryImpl
        val request = SingleDoOnError(
            SingleMap(repositoryImpl.api.getAllCities()) { repositoryImpl.toRegions(it) }
                .subscribeOn(AppSchedulers.ioScheduler),
            RecommendedCitiesFunction
        ).observeOn(AppSchedulers.mainScheduler)
        val citiesObserver = ConsumerSingleObserver<List<Region.Area>>(
            { cities.value = it },
            { it.printStackTrace() }
        )
        request.subscribe(citiesObserver)
        disposables += citiesObserver

        val eventObserver = LambdaObserver<Any>(
            { event ->
                if (event is Triple<*, *, *>) {
                    @Suppress("UNCHECKED_CAST")
                    keywords.value = ConsumableValue(event as Triple<String, String, String>)
                }
                // A country row (RecommendedCityItemBinding2) opens or closes its cities below it;
                // a city row (RecommendedCityItemBinding) is searched by its destination.
                if (event is Region.Country) {
                    // Does nothing until selectCity has published a list.
                    citiesWithPosition.value?.let { (rows, position) ->
                        val open = rows.getOrNull(rows.indexOf(event) + 1) is Region.City
                        // Closing removes every row equal to one of the country's cities; opening
                        // inserts cityList after each row equal to the country. The position is
                        // carried over unchanged.
                        citiesWithPosition.value = Pair(if (open) rows - event.cityList.toSet()
                            else rows.flatMap { if (it == event) listOf(it) + event.cityList else listOf(it) }, position)
                    }
                }
                if (event is Region.City) {
                    keywords.value = ConsumableValue(Triple(event.name, event.destination, "place"))
                }
            },
            { it.printStackTrace() },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // Only the first event in each 300 ms window passes; for example, taps at 0, 200 and 350
        // ms deliver those at 0 and 350.
        navigationEvents.throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(eventObserver)
        disposables += eventObserver
    }

    /**
     * parent indexes cities, and an index out of range throws IndexOutOfBoundsException. If cities
     * has not loaded, citiesWithPosition is left as it is and selectedCity becomes null.
     */
    fun selectCity(parent: Int, position: Int) {
        val city = cities.value?.get(parent)
        if (city != null) {
            citiesWithPosition.value = Pair(city.countryList, position)
        }

        selectedCity = city
    }

}
