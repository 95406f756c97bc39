/*
 * Reservation-screen callback whose behaviour is picked by a type code. As a consumer, type 0
 * starts a voucher download for a triple whose first element is a booking code and whose third is
 * a position, and any other type clears the view model's selection. At most one download stays
 * attached to the view model, because the stored subscription is disposed before a new one
 * replaces it. As a two-argument callback, it posts false to the voucher loading flag.
 */
package app.observer;

import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;

import java.util.concurrent.atomic.AtomicReference;

import app.misc.AppSchedulers;
import disposables.Disposable;
import functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import listeners.VoucherResultListener;
import observers.CallbackObserver;
import operators.DoOnEventSingle;
import operators.DoOnSuccessSingle;
import reactive.Single;
import repository.StaticCallbacks;
import savers.FileSaveConsumer;
import tuple.Triple;

public final class ReservationLoadHandler implements Consumer, BiFunction {
    public final ReservationsViewModel viewModel;
    public final int type;

    public ReservationLoadHandler(ReservationsViewModel reservationsViewModel, int i) {
        this.type = i;
        this.viewModel = reservationsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ReservationsViewModel model = this.viewModel;
                Triple triple = (Triple) obj;
                String bookingCode = (String) triple.first;
                int position = ((Number) triple.third).intValue();
                // A download that is still running is cancelled first
                AtomicReference reference = model.voucherDisposable;
                if (reference != null) {
                    if (((Disposable) reference).isDisposed()) {
                        reference = null;
                    }
                    if (reference != null) {
                        ((Disposable) reference).dispose();
                    }
                }
                // triple.first must be a String and triple.third a Number, or the casts above
                // throw; the whole triple is also handed to VoucherResultListener.
                Single single = model.voucherRepository.downloadVoucher(bookingCode);
                Single observed = single.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                FileSaveConsumer saveConsumer = new FileSaveConsumer(model, position, 2);
                DoOnSuccessSingle withSuccess = new DoOnSuccessSingle<>(observed, saveConsumer);
                ReservationResultAction resultAction = new ReservationResultAction(model, 2);
                // ReservationResultAction with type 2 takes its default branch, so the selection
                // is cleared once the download succeeds or fails.
                Single withEvent = new DoOnEventSingle<>(withSuccess, resultAction);
                VoucherResultListener listener = new VoucherResultListener(model, triple, 15);
                CallbackObserver observer = new CallbackObserver<>(listener, StaticCallbacks.errorConsumer);
                withEvent.subscribe(observer);
                // Storing the observer lets the next type-0 call dispose this download before it
                // starts another.
                model.voucherDisposable = observer;
                return;
            default:
                // ReservationResultAction attaches type 1 as its doOnError step, so a failed
                // reservation lookup ends up here and clears the selection.
                this.viewModel.clearSelection();
                return;
        }
    }

    @Override
    public final void acceptResult(Object obj, Object obj2) {
        viewModel.isVoucherLoading.postValue(Boolean.FALSE);
    }
}
