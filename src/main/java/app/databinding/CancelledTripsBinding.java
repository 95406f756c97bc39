/*
 * Abstract binding holding one RecyclerView and a CancelledTripsViewModel variable whose setter a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.ui.account.bookings.cancelled_trips.CancelledTripsViewModel;

public abstract class CancelledTripsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public CancelledTripsViewModel viewModel;

    public CancelledTripsBinding(final Object bindingComponent, final View view, final RecyclerView recyclerView) {
        // Three local observable slots are reserved for the subclass.
        super(bindingComponent, view, 3);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(final CancelledTripsViewModel p0);
}
