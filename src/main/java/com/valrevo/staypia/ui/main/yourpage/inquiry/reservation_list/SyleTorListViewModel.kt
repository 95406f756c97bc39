/*
 * Builds the reservation list from saved-state arguments, with a header first, then the already
 * selected reservations marked as selected, then the rest. Item clicks are handled on the main
 * thread. Selection-complete events are debounced, so a burst of taps leads to one completion.
 */
package com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ui.base.BaseViewModel
import app.finder.FinderDispatcher
import account.delete.handlers.AccountErrorConsumer
import account.delete.handlers.AccountErrorReporter
import events.EventSink
import inputs.InputConsumer
import app.model.Reservation
import uf.reservation.SyleTorItem
import io.reactivex.rxjava3.kotlin.plusAssign
import app.misc.AppSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SyleTorListViewModel( savedStateHandle: SavedStateHandle): BaseViewModel() {

    @JvmField val listItems = MutableLiveData<List<SyleTorItem>>()

    @JvmField val selectedReservations = MutableLiveData<List<Reservation>>( listOf() )

    val confirmedReservations = MutableLiveData<List<Reservation>>()

    @JvmField val selectionCompleteEvent = EventSink<Any>()

    @JvmField internal val itemClicks = EventSink<SyleTorItem.Contents>()

    init {
        // A missing argument falls back to false or an empty list, so a screen opened without
        // arguments shows only the header.
        val isReselect = savedStateHandle.get<Boolean>("is_reselect") ?: false
        val reservations = savedStateHandle.get<List<Reservation>>("reservation_list") ?: listOf()
        val selected = savedStateHandle.get<List<Reservation>>("selected_reservation_list") ?: listOf()

        selectedReservations.value = selected

        // Header first, then the selected reservations, then the remaining ones
        val items = ArrayList<SyleTorItem>()
        items.addAll(reservations.map { SyleTorItem.Contents(it) })
        // Removal uses Contents equality, and it happens before any item is flagged. Example:
        // reservations A, B, C with B selected give A, B, C, then A, C, then B flagged, A, C, then
        // the header, B, A, C, as long as Contents(B) equals Contents(B).
        items.removeAll(selected.map { SyleTorItem.Contents(it) })
        items.addAll(0, selected.map {
            SyleTorItem.Contents(it).apply {
                this.selected = true
            }
        })
        items.add(0, SyleTorItem.Header(isReselect))
        listItems.value = items

        disposables += itemClicks
            .observeOn( AppSchedulers.mainScheduler )
            .subscribe( FinderDispatcher(this, 7), AccountErrorConsumer(Timber.Forest, 4))

        // Only the last event after 300 ms of quiet passes through. debounce emits on a background
        // scheduler by default, which is why observeOn switches back to the main thread.
        disposables += selectionCompleteEvent
            .debounce( INPUT_DEBOUNCE_INTERVAL, TimeUnit.MILLISECONDS)
            .observeOn( AppSchedulers.mainScheduler )
            .subscribe( InputConsumer(this, 2), AccountErrorReporter(Timber.Forest, 4))
    }

    companion object {

        /**
         * The debounce window, in milliseconds.
         */
        private const val INPUT_DEBOUNCE_INTERVAL = 300L
    }
}
