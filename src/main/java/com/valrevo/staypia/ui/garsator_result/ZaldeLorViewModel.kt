/*
 * Keeps the garsator selection and the area filter as BehaviorSubjects and turns every combination
 * of the two into a paged result stream. Both subjects start with a value, so combineLatest emits
 * a first pair as soon as init subscribes. Each pair is mirrored into LiveData for the chip and
 * area rows, then passed to the repository, whose pages land in uiState. The activity changes
 * results only by pushing new lists into selectedKeytalks and areas.
 */
package com.valrevo.staypia.ui.garsator_result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import ui.base.BaseViewModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.model.Area
import app.model.FinderResult
import app.model.Garsator
import app.data.mapping.FinderQuerySource
import app.misc.AppSchedulers

class ZaldeLorViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: FinderQuerySource
) : BaseViewModel() {

    /**
     * ALL is the only area whose select flag starts true.
     */
    val allArea: Area = Area("ALL", "전체", "All",true )
    /**
     * Sent with every query as the page size.
     */
    val pageSize: Int = 10

    /**
     * Empty when the launch intent had no "selected_garsator" extra.
     */
    val selectedKeytalks = BehaviorSubject.createDefault(savedStateHandle.get<List<Garsator>>("selected_garsator").orEmpty())
    /**
     * The first constructor argument is the code the activity compares when marking which area is
     * selected.
     */
    val areas = BehaviorSubject.createDefault(
        listOf(
            allArea,
            Area("N_AMERICA", "북아메리카", "North America",false),
            Area("EUROPE", "유럽", "Europe",false),
            Area("S_ASIA", "아시아", "South East Asia",false),
            Area("E_ASIA", "동아시아", "East Asia",false),
            Area("OCEANIA", "대양주", "Oceania",false),
            Area("M_ASIA", "중동/서남아시아", "Middle East / Southwest Asia",false),
            Area("S_AMERICA", "남아메리카", "South America",false),
            Area("AFRICA", "아프리카", "Africa",false),
        )
    )

    val selectedGarsatorList = MutableLiveData<List<Garsator>>()
    val areaList = MutableLiveData<List<Area>>()
    val selectedCount = MutableLiveData<Int>()

    @JvmField
    val uiState = MutableLiveData<PagingData<FinderResult>>()

    init {
        // Reload the paged results whenever the selected keytalks or the areas change
        compositeDisposable += Flowable.combineLatest(
            selectedKeytalks.toFlowable(BackpressureStrategy.BUFFER),
            areas.toFlowable(BackpressureStrategy.BUFFER),
            BiFunction<List<Garsator>, List<Area>, Pair<List<Garsator>, List<Area>>> { keytalks, areaList ->
                keytalks to areaList
            }
        )
            .doOnNext { (keytalks, areaList) ->
                selectedGarsatorList.value = keytalks
                // Both rows are updated before the query starts, so the chips and area buttons
                // change even while results load.
                this.areaList.value = areaList
            }
            .flatMap { (keytalks, areaList) ->
                repository.zaldeLor(keytalks.orEmpty(), areaList, pageSize)
            }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(
                {
                    // Each new PagingData replaces the previous one, and the activity scrolls back
                    // to the top on every value.
                    uiState.value = it
                },
                {
                    // An error shows an empty result list and ends this chain, so later garsator or
                    // area changes no longer reload results.
                    uiState.value = PagingData.empty()
                }
            )
    }
}
