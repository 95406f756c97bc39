package com.valrevo.staypia.ui.account.bookings.cancelled_trips

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ui.base.BaseViewModel
import repository.ReservationRepository
import trips.CancelledTripItem

class CancelledTripsViewModel(private val repository: ReservationRepository) : BaseViewModel() {
    val trips = MutableLiveData<List<CancelledTripItem>>()
    /**
     * True only for exactly one trip. It stays unset until trips receives a value.
     */
    val hasSingleTrip = trips.map { it.size == 1 }
}
