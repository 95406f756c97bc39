package app.observer;

import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;

import functions.Consumer2;

/**
 * Ignores the emitted value and reports the stored position to the view model as a started review
 * check.
 */
public final class ReservationPositionConsumer implements Consumer2 {
    public final ReservationsViewModel viewModel;
    public final int position;

    public ReservationPositionConsumer(ReservationsViewModel reservationsViewModel, int i) {
        this.viewModel = reservationsViewModel;
        this.position = i;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.onReviewCheckStarted(position);
    }
}
