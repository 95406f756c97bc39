/*
 * Holds the date picker's check-in and check-out range in a BehaviorSubject and mirrors it into
 * LiveData. Each change updates selectedDates and a validity flag in isLoading. A throttled
 * confirm trigger turns the latest valid range into a one-shot ConsumableValue in dateRangeState.
 */
package com.valrevo.staypia.ui.search.travel_date

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.misc.ConsumableValue
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TravelDateViewModel : BaseViewModel() {
    /**
     * Starts as a one-night stay 15 to 16 days from today. Because it is a BehaviorSubject, it
     * replays the current range to each subscription made in init.
     */
    val dateRangeSubject: BehaviorSubject<Pair<LocalDate?, LocalDate?>> = BehaviorSubject.createDefault(
        Pair(
            LocalDate.now()
                .plusDays(15L),
            LocalDate.now()
                .plusDays(16L)
        )
    )
    val trigger: PublishSubject<Any> = PublishSubject.create()

    val selectedDates: MutableLiveData<Pair<LocalDate?, LocalDate?>> = MutableLiveData()
    val dateRangeState: MutableLiveData<ConsumableValue<Pair<LocalDate, LocalDate>>> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    init {
        compositeDisposable.add(
            dateRangeSubject.subscribe({ selectedDates.value = it }, { Timber.e(it) })
        )

        // The flag is true only when both dates are set and check-out falls strictly after
        // check-in. A same-day range or a missing check-out gives false.
        compositeDisposable.add(
            dateRangeSubject
                .map { (checkIn, checkOut) -> checkIn != null && checkOut?.isAfter(checkIn) == true }
                .subscribe({ isLoading.value = it }, { Timber.e(it) })
        )

        // A confirm click emits the latest valid date range once per throttle window
        compositeDisposable.add(
            trigger
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .withLatestFrom(
                    dateRangeSubject.filter { (checkIn, checkOut) -> checkIn != null && checkOut?.isAfter(checkIn) == true },
                    BiFunction { _: Any, range: Pair<LocalDate?, LocalDate?> -> ConsumableValue(range as Pair<LocalDate, LocalDate>) }
                )
                .subscribe({ dateRangeState.value = it }, { Timber.e(it) })
        )
    }

    fun setDateRange(
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?
    ) {
        // Either date may be null, for example when only check-in has been picked. Such a range
        // reaches selectedDates but is kept out of dateRangeState by the filter.
        dateRangeSubject.onNext(Pair(checkInDate, checkOutDate))
    }
}
