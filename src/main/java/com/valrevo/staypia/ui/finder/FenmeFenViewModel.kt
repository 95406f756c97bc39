/*
 * Loads the finder modules once when the view model is built and tracks which garsators the user
 * has picked, then asks the repository for a result count for that pick. The init block reads the
 * finder type from saved state and picks one of two API calls. It publishes the resulting modules,
 * and their titles as tabs, on the main thread. Selections flow from the relay through a toggle
 * into selectedGarsatorList, then into selectedKeytalks, which drives the count query. loading4 is
 * shared by the initial load and every count query, so whichever finishes last decides the flag.
 */
package com.valrevo.staypia.ui.finder

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ui.base.BaseViewModel
import datasource.KeytalkDataSource
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.model.Garsator
import app.finder.SameKeyPredicate
import app.model.FenmeFenModule
import app.data.mapping.FinderQuerySource
import app.misc.AppSchedulers

class FenmeFenViewModel(
    savedStateHandle: SavedStateHandle,
    dataSource: KeytalkDataSource,
    val repository: FinderQuerySource
) : BaseViewModel() {

    /**
     * Emissions are toggled on arrival, so callers pass a garsator in its current state, not the
     * state they want.
     */
    val selectedGarsatorRelay = PublishSubject.create<Garsator>()
    val selectedKeytalks = BehaviorSubject.createDefault(emptyList<Garsator>())

    val finderType = MutableLiveData<FenmeFenActivity.FinderType>()

    val selectedGarsator = MutableLiveData<Garsator>()
    @JvmField val selectedGarsatorList = MutableLiveData<MutableList<Garsator>>(mutableListOf())
    val finderItems = MutableLiveData<List<FenmeFenModule>>()
    @JvmField val resultCount = MutableLiveData<Int>()

    @JvmField val loading4 = MutableLiveData<Boolean>()

    val refreshSignal = MutableLiveData<Any>()

    val tagList = MutableLiveData<List<String>>()

    init {
        // A missing key falls back to Default, which takes the else branch below and loads the
        // main finder.
        val finderType = savedStateHandle.get<FenmeFenActivity.FinderType>("new_intent_finder_type") ?: FenmeFenActivity.FinderType.Default

        this.finderType.value = finderType

        val singleFinder = when(finderType) {
            is FenmeFenActivity.FinderType.BucketList -> {
                // Only BucketList carries a city id, and its results are mapped to city modules;
                // every other finder type loads the main finder modules.
                dataSource.api.searchGarsatorCities(
                    mapOf(
                        "ci_code" to finderType.cityId.toInt()
                    )
                )
                    .subscribeOn(AppSchedulers.ioScheduler)
                    .map { dataSource.toCityFinderModules(it) }
            }
            else -> {
                dataSource.api.getFenmeFen()
                    .subscribeOn(AppSchedulers.ioScheduler)
                    .map { dataSource.toMainFinderModules(it) }
            }
        }
        // The API call runs on the io scheduler set by subscribeOn, while the observeOn below
        // moves the LiveData writes to the main thread.
        compositeDisposable += singleFinder
            .observeOn(AppSchedulers.mainScheduler)
            .doOnSuccess {
                finderItems.value = it
                // One tab per module, in list order
                tagList.value = it.map { module -> module.title }
            }
            .doOnSubscribe {
                // The flag is raised when the subscription starts, before the request is made.
                loading4.value = true
            }
            .subscribe(
                {
                    loading4.value = false
                    // refreshSignal fires only after doOnSuccess has set finderItems and tagList,
                    // so observers find both already filled.
                    refreshSignal.value = finderType
                },
                {
                    loading4.value = false
                    // On failure finderItems and tagList stay unset; only the loading flag is
                    // cleared.
                    Log.e("ERROR", "", it)
                }
            )

        // Each emitted garsator toggles its selection and updates the selected list
        compositeDisposable += selectedGarsatorRelay
            .map { it.copy(select = !it.select) }
            .doOnNext {
                // The toggled copy is published, so a garsator passed with select=false shows up
                // here with select=true.
                this.selectedGarsator.value = it
            }
            .subscribe(
                { garsator ->
                    val list = selectedGarsatorList.value ?: mutableListOf()
                    // Removing by name before the conditional add keeps at most one entry per name,
                    // and drops a garsator once it is toggled off.
                    list.removeIf(SameKeyPredicate(garsator))
                    if (garsator.select) list.add(garsator)
                    selectedGarsatorList.value = list
                    // toList() sends a snapshot, so later in-place edits of the shared mutable
                    // list do not change what downstream already received.
                    selectedKeytalks.onNext(list.toList())
                },
                {
                    Log.e("ERROR", "", it)
                }
            )

        compositeDisposable += selectedKeytalks
            .doOnNext {
                // A non-empty selection raises the flag before the count query. An empty one
                // clears it and is filtered out, so resultCount keeps its last value.
                loading4.value = it.isNotEmpty()
            }
            .filter { it.isNotEmpty() }
            .flatMapMaybe {
                // Errors are logged and turned into completion inside the inner Maybe, so one
                // failed count does not end the outer chain and later selections still query.
                repository.getGarsatorCount(it)
                    .toMaybe()
                    .observeOn(AppSchedulers.mainScheduler)
                    .doOnError { e ->
                        Log.e("ERROR", "", e)
                        loading4.value = false
                    }
                    .onErrorComplete()
            }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(
                {
                    resultCount.value = it
                    loading4.value = false
                },
                {
                    Log.e("ERROR", "", it)
                }
            )
    }

    /**
     * Each garsator re-sent through the relay is toggled, so an item that is currently selected
     * comes back deselected.
     */
    fun emitSelectedKeytalks() {
        // The copy is needed because each onNext runs the relay chain synchronously and edits the
        // same list in place. For example, with [A, B] both selected, the loop emits [B] and then
        // [], leaving nothing selected.
        selectedGarsatorList.value?.toList()?.forEach {
            selectedGarsatorRelay.onNext(it)
        }
    }

    fun selectGarsator(garsator: Garsator) {
        // Pass the garsator in its current state; one with select=false becomes selected.
        selectedGarsatorRelay.onNext(garsator)
    }

}
