package com.valrevo.staypia.ui.search.recommended_search

import ai.c_2
import ai.m_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ui.base.BaseViewModel
import data.RecommendedSearchFunction
import data.SearchRepository
import data.SearchRepositoryImpl
import mi.h_2
import app.misc.ConsumableValue
import app.misc.Schedulers
import model.CitySearchParams
import app.model.BelvoVexContent
import app.ui.search.SearchFromType
import uh.e_2
import uh.i_2

/**
 * 추천 검색 데이터를 만들어낸다.
 */
class BelvoVexViewModel(
    repository: SearchRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val cityItems = MutableLiveData<ConsumableValue<CitySearchParams>>()
    val recommendedKeywords =
        MutableLiveData<ConsumableValue<h_2<String, String, String>>>()

    /**
     * View 를 구성하기 위한 데이터들
     */
    val searchFromType =
        savedStateHandle.a<SearchFromType>("search_from_type_key") ?: SearchFromType.MAIN
    val searchItems = MutableLiveData<BelvoVexContent>()

    /**
     * Accepts events of any type, but only CitySearchParams and h_2 values ever reach LiveData
     * below.
     */
    val navigationEvents = ki.b_2<Any>()

    init {
        // Any SearchRepository other than SearchRepositoryImpl fails here with a
        // ClassCastException, because the request needs its api and its mapping.
        val repositoryImpl = repository as SearchRepositoryImpl
        val request = c_2(
            m_2(repositoryImpl.api.getBelvoVex()) { repositoryImpl.toBelvoVex(it) }
                .p(Schedulers.IO_SCHEDULER),
            RecommendedSearchFunction
        ).m(Schedulers.MAIN_SCHEDULER)
        val contentObserver = e_2<BelvoVexContent>(
            { searchItems.j(it) },
            { it.printStackTrace() }
        )
        request.a(contentObserver)
        b3.b_2.m(disposables, contentObserver)

        val eventObserver = i_2<Any>(
            { event ->
                when (event) {
                    is CitySearchParams -> cityItems.j(ConsumableValue(event))
                    is h_2<*, *, *> -> {
                        // Generic arguments are erased, so only the h_2 type is checked, and
                        // non-String elements are not caught at this point.
                        @Suppress("UNCHECKED_CAST")
                        recommendedKeywords.j(ConsumableValue(event as h_2<String, String, String>))
                    }
                }
            },
            { it.printStackTrace() }
        )
        navigationEvents.r(1000L).d(eventObserver)
        b3.b_2.m(disposables, eventObserver)
    }
}
