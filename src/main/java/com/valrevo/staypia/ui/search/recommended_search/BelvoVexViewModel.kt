/*
 * Loads the recommended-search screen content once, when the view model is created, and routes
 * taps from its list rows. In init, the destinations request runs on the io scheduler and is
 * mapped to BelvoVexContent. Any error is passed to RecommendedSearchFunction, and the result is
 * delivered on the main scheduler into searchItems. Row views push events into navigationEvents,
 * and only the first event in each one-second window passes. That event is sorted by its type into
 * cityItems, recommendedKeywords or FinderDispatcher. Both observers are added to disposables so
 * they can be disposed of together.
 */
package com.valrevo.staypia.ui.search.recommended_search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ui.base.BaseViewModel
import data.RecommendedSearchFunction
import app.finder.FinderDispatcher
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
import app.model.CitySelectedEvent as CitySearchParams
import app.model.BelvoVexContent
import app.model.NearbyCity
import app.model.RecommendedContinentCity
import app.model.TrendCity
import app.ui.search.SearchFromType
import java.util.concurrent.TimeUnit

/**
 * 추천 검색 데이터를 만들어낸다.
 */
class BelvoVexViewModel(
    repository: SearchRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Set from each CitySearchParams event that passes the throttle, wrapped in a new
     * ConsumableValue each time.
     */
    @JvmField
    val cityItems = MutableLiveData<ConsumableValue<CitySearchParams>>()
    /**
     * Set from each Triple event that passes the throttle; its elements are cast to String, not
     * checked.
     */
    @JvmField
    val recommendedKeywords =
        MutableLiveData<ConsumableValue<Triple<String, String, String>>>()

    /**
     * View 를 구성하기 위한 데이터들
     */
    @JvmField
    val searchFromType =
        savedStateHandle.get<SearchFromType>("search_from_type_key") ?: SearchFromType.MAIN
    /**
     * Stays unset if the request fails, because the error is passed on and then only printed by
     * the observer.
     */
    val searchItems = MutableLiveData<BelvoVexContent>()

    /**
     * Accepts events of any type, but only CitySearchParams, Triple and city values ever reach LiveData
     * below.
     */
    val navigationEvents = PublishSubject.create<Any>()

    init {
        val repositoryImpl = repository as SearchRepositoryImpl
        // subscribeOn sits inside SingleDoOnError, so both the request and the mapping run on the
        // io scheduler. RecommendedSearchFunction sees any error before the observer does.
        // observeOn moves delivery to the main thread, which LiveData's value setter requires.
        val request = SingleDoOnError(
            SingleMap(repositoryImpl.api.getSearchDestinations()) { repositoryImpl.toBelvoVex(it) }
                .subscribeOn(AppSchedulers.ioScheduler),
            RecommendedSearchFunction
        ).observeOn(AppSchedulers.mainScheduler)
        val contentObserver = ConsumerSingleObserver<BelvoVexContent>(
            { searchItems.value = it },
            { it.printStackTrace() }
        )
        // Subscribing here starts the request; it runs once per view model and is not retried.
        request.subscribe(contentObserver)
        disposables += contentObserver

        // CitySearchParams is tested first; events that match no branch are dropped without any
        // effect.
        val eventObserver = LambdaObserver<Any>(
            { event ->
                when (event) {
                    is CitySearchParams -> cityItems.setValue(ConsumableValue(event))
                    // A tapped recommended, nearby or trending city is tracked and searched as a "place".
                    is RecommendedContinentCity, is NearbyCity, is TrendCity -> FinderDispatcher(this, 11).accept(event)
                    is Triple<*, *, *> -> {
                        // Generic arguments are erased, so only the Triple type is checked, and
                        // non-String elements are not caught at this point.
                        @Suppress("UNCHECKED_CAST")
                        recommendedKeywords.setValue(ConsumableValue(event as Triple<String, String, String>))
                    }
                }
            },
            { it.printStackTrace() },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // throttleFirst passes an event and drops any others for the next 1000 ms. For example,
        // taps at 0, 400 and 1200 ms deliver only the ones at 0 and 1200.
        navigationEvents.throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(eventObserver)
        disposables += eventObserver
    }
}
