/*
 * Drives the reservation list, booking cancellation and voucher files. Reservations load at
 * creation only when a user is signed in. Cancellations pushed into bookingEvents run one at a
 * time and land in bookingResults. Voucher requests enter through handleReservation and come back
 * as fileResults. selectItem and clearSelection set reservations directly, so they must be called
 * on the main thread.
 */
package com.valrevo.staypia.ui.account.bookings.reservations

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import auth.AuthProvider
import ui.base.BaseViewModel
import com.amplifyframework.core.Amplify
import app.misc.AppSchedulers
import app.misc.ConsumableValue as Consumable
import app.misc.VoucherStorage
import events.EventSink
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import mapping.ViewBindingAdapter
import app.model.CancelResult
import app.model.Reservation
import repository.ReservationRepository
import io.reactivex.rxjava3.kotlin.plusAssign
import app.observer.ReservationUiState
import app.data.mapping.ReactiveCallbacks
import io.reactivex.rxjava3.functions.Function

class ReservationsViewModel(private val browsingHistoryRepository: ReservationRepository,
                            private val authViewModel: AuthProvider,
                            private val fileProvider: VoucherStorage)
  : BaseViewModel() {
  /**
   * Travels with the voucher file into fileResults so the observer knows what to do with it.
   */
  enum class HandleType {
    SHARE, VIEW
  }

  /**
   * Holds only the latest voucher request; each new action overwrites it, and earlier requests
   * stay in compositeDisposable.
   */
  var pendingDisposable: Disposable? = null

  val bookingEvents = EventSink<Reservation>()
  /**
   * The Int is the list position; the subscriber below ignores it.
   */
  private val actions = EventSink<Triple<String, HandleType, Int>>()

  @JvmField val reservations = MutableLiveData<List<ReservationUiState>>()
  @JvmField val loading2 = MutableLiveData<Boolean>()
  @JvmField val reservationsView = reservations.map(ViewBindingAdapter())
  val bookingResults = MutableLiveData<Consumable<Pair<Reservation, CancelResult>>>()
  val fileResults = MutableLiveData<Consumable<Pair<File, HandleType>>>()

  init {
    fetchReservations()

    // cancel requests are handled one after another
    compositeDisposable += bookingEvents
      .filter { it.bookingCode.isNotEmpty() }
      .concatMapMaybe { reservation ->
        browsingHistoryRepository.cancelReservation(reservation).map { reservation to it }
          .toMaybe()
          .doOnError { it.printStackTrace() }
          .onErrorComplete()
      }
      .doOnNext(ReactiveCallbacks.bookingCancelTracker)
      .map { Consumable(it) }
      .observeOn(AppSchedulers.computationScheduler)
      .doOnNext { Log.d("ReservationsViewModel", "booking cancelled") }
      .subscribe(bookingResults::postValue) { it.printStackTrace() }

    compositeDisposable += actions
      .filter { it.first.isNotEmpty() }
      .subscribe({ (bookingCode, handleType, _) ->
        pendingDisposable = authViewModel.getVoucherFile(bookingCode, fileProvider)
          .subscribe({ file -> fileResults.postValue(Consumable(file to handleType)) }) { it.printStackTrace() }
          .also { compositeDisposable += it }
      }) { it.printStackTrace() }
  }

  override fun onCleared() {
    // Disposes the most recent voucher request unless it already finished; every voucher
    // request is also disposed with compositeDisposable.
    pendingDisposable?.takeIf { !it.isDisposed }?.dispose()
    super.onCleared()
  }

  fun fetchReservations() {
    // Without a signed-in user nothing loads, and reservations and loading2 keep their current
    // values.
    if (Amplify.Auth.getCurrentUser() == null) {
      return
    }

    compositeDisposable += browsingHistoryRepository.getReservations()
      .map { it.reversed() }
      .map(ReactiveCallbacks.reservationListMapper as Function<List<Reservation>, List<ReservationUiState>>)
      .observeOn(AppSchedulers.computationScheduler)
      .doOnSubscribe { loading2.postValue(true) }
      .doFinally { loading2.postValue(false) }
      .subscribe(reservations::postValue) { it.printStackTrace() }
  }

  fun clearSelection() {
    // Only Contents items change; other states and a null list stay as they are.
    reservations.value = reservations.value?.toList()?.mapIndexed { _, it -> if (it is ReservationUiState.Contents) it.copy(isLoading = false) else it }
  }

  fun selectItem(index: Int) {
    // For example, index 2 marks only the item at position 2 as loading, if it is Contents; an
    // index outside the list leaves every item not loading.
    reservations.value = reservations.value?.toList()?.mapIndexed { i, it -> if (it is ReservationUiState.Contents) it.copy(isLoading = i == index) else it }
  }

  fun handleReservation(bookingCode: String, handleType: HandleType, position: Int) {
    // Actions with an empty booking code are dropped by the filter in init.
    actions.onNext(Triple(bookingCode, handleType, position))
  }
}
