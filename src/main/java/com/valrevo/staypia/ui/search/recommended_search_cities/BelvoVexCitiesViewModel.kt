package com.valrevo.staypia.ui.search.recommended_search_cities

import ai.c_2
import ai.m_2
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import data.RecommendedCitiesFunction
import data.SearchRepository
import data.SearchRepositoryImpl
import mi.e_2
import mi.h_2
import app.misc.ConsumableValue
import app.misc.Schedulers
import app.model.Region
import uh.i_2

/**
 * 추천 도시 검색 데이터를 제공한다.
 */
class BelvoVexCitiesViewModel(repository: SearchRepository) : BaseViewModel() {
    var selectedCity: Region.Area? = null
    val cities = MutableLiveData<List<Region.Area>>()
    val citiesWithPosition = MutableLiveData<e_2<List<Region>, Int>>()
    val keywords = MutableLiveData<ConsumableValue<h_2<String, String, String>>>()

    val navigationEvents = ki.b_2<Any>()

    init {
        // Any other SearchRepository implementation fails here with a ClassCastException.
        val repositoryImpl = repository as SearchRepositoryImpl
        val request = c_2(
            m_2(repositoryImpl.api.getRecommendedCities()) { repositoryImpl.toRegions(it) }
                .p(Schedulers.IO_SCHEDULER),
            RecommendedCitiesFunction
        ).m(Schedulers.MAIN_SCHEDULER)
        val citiesObserver = uh.e_2<List<Region.Area>>(
            { cities.j(it) },
            { it.printStackTrace() }
        )
        request.a(citiesObserver)
        b3.b_2.m(disposables, citiesObserver)

        val eventObserver = i_2<Any>(
            { event ->
                if (event is h_2<*, *, *>) {
                    @Suppress("UNCHECKED_CAST")
                    keywords.j(ConsumableValue(event as h_2<String, String, String>))
                }
            },
            { it.printStackTrace() }
        )
        navigationEvents.r(300L).d(eventObserver)
        b3.b_2.m(disposables, eventObserver)
    }

    /**
     * parent indexes cities, and position is passed through unchanged with that city's
     * countryList.
     */
    fun selectCity(parent: Int, position: Int) {
        // Null while cities has not loaded, and a parent outside the list throws
        // IndexOutOfBoundsException.
        val city = cities.value?.get(parent)
        if (city != null) {
            citiesWithPosition.j(e_2(city.countryList, position))
        }

        // Assigned even when null, so a call before loading clears any earlier selection.
        selectedCity = city
    }

}
