/*
 * Handles a choice from the voucher picker: index 0 views and index 1 shares the voucher, passing
 * the booking code and list position to the view model.
 */
package app.observer

import app.model.Reservation
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel.HandleType

class VoucherOptionSelectedAction(
    private val fragment: ReservationsFragment,
    private val reservation: Reservation,
    private val position: Int)
:   (Int) -> Unit {

    override fun invoke(index: Int) {
        when (index) {
            0 -> fragment.viewModel.handleReservation(reservation.bookingCode, HandleType.VIEW, position)
            1 -> fragment.viewModel.handleReservation(reservation.bookingCode, HandleType.SHARE, position)
        }
    }
}
