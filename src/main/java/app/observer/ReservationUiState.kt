/*
 * Screen state that is either empty, or one reservation plus a loading flag.
 */
package app.observer

import app.model.Reservation

sealed class ReservationUiState {

	object Empty: ReservationUiState()

	data class Contents(
		val reservation: Reservation,
		val isLoading: Boolean = false
	) : ReservationUiState()

}
