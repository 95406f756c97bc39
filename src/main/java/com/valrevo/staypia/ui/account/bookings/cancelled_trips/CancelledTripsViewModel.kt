/*
 * Fetches the cancelled reservations once, when the view model is built, and delivers them on the
 * main scheduler into trips. hasSingleTrip is derived from trips. A failed fetch is only printed,
 * so trips stays without a value.
 */
package com.valrevo.staypia.ui.account.bookings.cancelled_trips

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.findpassword.LiveDataValueConsumer
import app.misc.AppSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import ui.base.BaseViewModel
import repository.ReservationRepository
import app.model.CancelledReservation as CancelledTripItem

class CancelledTripsViewModel(private val repository: ReservationRepository) : BaseViewModel() {
    val trips = MutableLiveData<List<CancelledTripItem>>()
    /**
     * True only for exactly one item, so an empty list gives false; it emits nothing until trips
     * holds a list.
     */
    val hasSingleTrip = trips.map { it.size == 1 }

    init {
        // The tab shows the cancelled bookings as soon as it is created.
        compositeDisposable += repository.getCancelledReservations()
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(LiveDataValueConsumer(trips, 8)) { it.printStackTrace() }
    }
}
