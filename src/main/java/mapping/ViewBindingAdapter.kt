package mapping

import app.observer.ReservationUiState

/**
 * Maps the reservations list to whether it holds no booking: true when no entry is a
 * ReservationUiState.Contents (the header alone counts as empty).
 */
class ViewBindingAdapter : (List<ReservationUiState>) -> Boolean {

    override fun invoke(items: List<ReservationUiState>): Boolean =
        items.none { it is ReservationUiState.Contents }
}
