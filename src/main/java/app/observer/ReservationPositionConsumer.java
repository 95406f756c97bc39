/*
 * Consumer that ignores the item it receives and has the view model select the reservation at the
 * position fixed when it was built, so every emission selects that same row.
 */
package app.observer;

import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReservationPositionConsumer implements Consumer {
    public final ReservationsViewModel viewModel;
    public final int position;

    public ReservationPositionConsumer(ReservationsViewModel reservationsViewModel, int i) {
        this.viewModel = reservationsViewModel;
        this.position = i;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.selectItem(position);
    }
}
