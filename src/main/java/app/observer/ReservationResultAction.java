/*
 * Reservation-screen callbacks chosen by a type code. As a two-argument callback, type 0 finishes
 * the view model's loading and other types clear its selection. As a mapping function, it turns a
 * Reservation into a Single that looks up reservations by that booking code on the IO scheduler,
 * maps the response and combines it with the original reservation through ResultMapper.
 * Subscribing runs SubscribeHandler, and an error clears the selection through
 * ReservationLoadHandler type 1.
 */
package app.observer;

import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;

import network.api.BookingApi;
import app.callback.ResultMapper;
import app.misc.AppSchedulers;
import app.model.Reservation;
import datasource.ReservationOwner;
import functions.BiFunction;
import functions.Function;
import handlers.SubscribeHandler;
import reactive.Single;
import repository.ReservationRepository;
import repository.ResponseMapper;
import repository.StaticCallbacks;
import tuple.Pair;
import util.CoreUtils;

public final class ReservationResultAction implements BiFunction, Function {
    public final ReservationsViewModel viewModel;
    public final int type;

    public ReservationResultAction(ReservationsViewModel reservationsViewModel, int i) {
        this.type = i;
        this.viewModel = reservationsViewModel;
    }

    @Override
    public final void acceptResult(Object obj, Object obj2) {
        switch (type) {
            case 0:
                viewModel.finishLoading();
                return;
            default:
                viewModel.clearSelection();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Reservation reservation = (Reservation) obj;
        ReservationRepository repository = viewModel.reservationRepository;
        String bookingCode = reservation.bookingCode;
        // The repository must be a ReservationOwner whose api is a BookingApi, or these casts
        // throw ClassCastException.
        ReservationOwner reservationOwner = (ReservationOwner) repository;
        Single single = ((BookingApi) reservationOwner.api)
                .getReservations(CoreUtils.mapOf(new Pair<>("booking_code", bookingCode)))
                .map(new ResponseMapper(reservationOwner, 1));
        return single.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()).compose(StaticCallbacks.responseTransformer)
                .map(new ResultMapper(reservation, 13)).doOnSubscribe(new SubscribeHandler(viewModel, 25))
                .doOnError(new ReservationLoadHandler(viewModel, 1));
    }
}
