/*
 * Declares a recycler view and a swipe refresh layout, with an adapter and a view model that
 * subclasses set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;

import app.observer.ReservationsFragment;

public abstract class ReservationsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The field is not final, so it can be replaced directly as well as through setAdapter().
     */
    public ReservationsFragment adapter;

    public abstract void setAdapter(ReservationsFragment adapter);

    public ReservationsViewModel viewModel;

    public abstract void setViewModel(ReservationsViewModel viewModel);

    public ReservationsBinding(
            Object bindingComponent,
            View root,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout
    ) {
        // 3 is the number of observable field slots the base class reserves for change tracking.
        super(bindingComponent, root, 3);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
