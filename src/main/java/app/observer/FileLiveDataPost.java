/*
 * When run, reads the file held by a voucher download and, only if it is non-null, publishes it on
 * the view model's voucher file LiveData as a one-shot Event pairing the file with the triple's
 * second element.
 */
package app.observer;

import androidx.lifecycle.MutableLiveData;

import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;

import java.io.File;

import app.misc.Event;
import functions.Action2;
import refs.VoucherDownload;
import tuple.Pair;
import tuple.Triple;

public final class FileLiveDataPost implements Action2 {
    public final VoucherDownload download;
    public final ReservationsViewModel viewModel;
    public final Triple triple;

    public FileLiveDataPost(VoucherDownload voucherDownload, ReservationsViewModel reservationsViewModel, Triple triple) {
        this.download = voucherDownload;
        this.viewModel = reservationsViewModel;
        this.triple = triple;
    }

    @Override
    public final void run() {
        // A null value skips publishing, and a value of another type fails this cast with
        // ClassCastException.
        File file = (File) download.value;
        if (file != null) {
            MutableLiveData liveData = viewModel.voucherFile;
            Object second = triple.second;
            Pair pair = new Pair<>(file, second);
            // setValue, unlike postValue, must be called on the main thread.
            liveData.setValue(new Event<>(pair));
        }
    }
}
