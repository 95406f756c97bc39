/*
 * Collects the search steps as Rx subjects and turns them into LiveData that SearchActivity
 * observes. A place on searchParams sets loading to true, dates on dateRange set searchRequested
 * to true, and each guest list on filterItems is joined with the latest dates and place into
 * combinedState. withLatestFrom drops guest lists that arrive before both dateRange and
 * searchParams have emitted at least once.
 */
package com.valrevo.staypia.ui.search

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.misc.ConsumableValue
import app.guests.RoomsAndGuestsAdapter.Guests
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.LocalDate

/**
 * All subscriptions are made in init, so values pushed into the subjects before construction ends
 * cannot be missed, and PublishSubject replays nothing to later subscribers.
 */
class SearchViewModel : BaseViewModel() {
    /**
     * SearchActivity reads only the first two parts of this triple when opening the results.
     */
    val searchParams = PublishSubject.create<Triple<String, String, String>>()
    val dateRange = PublishSubject.create<Pair<LocalDate, LocalDate>>()
    val filterItems = PublishSubject.create<List<Guests>>()


    val navigateEvent = MutableLiveData<ConsumableValue<Any>>()
    val toastEvent = MutableLiveData<ConsumableValue<Any>>()
    val searchRequested = MutableLiveData<Boolean>()
    val searchFromType = MutableLiveData<ConsumableValue<Any>>()

    val combinedState = MutableLiveData<Triple<Triple<String, String, String>, Pair<LocalDate, LocalDate>, List<Guests>>>()

    init {

        // The emitted place is discarded and only true is passed on; setValue must run on the main
        // thread, so the subjects must be fed there.
        disposables += searchParams
            .map { true }
            .subscribe(loading::setValue) { it.printStackTrace() }

        disposables += dateRange
            .map { true }
            .subscribe(searchRequested::setValue) { it.printStackTrace() }

        disposables += dateRange.subscribe()

        // Emits the latest search parameters and dates whenever the guest selection changes
        disposables += filterItems
            .withLatestFrom(
                dateRange,
                searchParams,
                Function3<List<Guests>, Pair<LocalDate, LocalDate>, Triple<String, String, String>, Triple<Triple<String, String, String>, Pair<LocalDate, LocalDate>, List<Guests>>> { guests, dates, params ->
                    Triple(params, dates, guests)
                }
            )
            .subscribe(combinedState::setValue) { it.printStackTrace() }
    }

    val clearEvent = MutableLiveData<ConsumableValue<Any>>()
    /**
     * Each call posts a new ConsumableValue, so two calls in a row still reach observers as two
     * separate events.
     */
    fun clearSearch() {
        clearEvent.value = ConsumableValue(Any())
    }
}
