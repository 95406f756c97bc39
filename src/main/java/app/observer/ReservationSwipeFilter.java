/*
 * Decides for each divider of the reservations list whether it is drawn, reading the adapter from
 * the fragment's binding on every call. Only inner dividers qualify, and row 1 never gets one.
 * When the adapter is not a ReservationsAdapter, the view-type checks are skipped, so only the row
 * and edge tests apply.
 */
package app.observer;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;

import app.databinding.ReservationsBinding;
import com.fondesa.recyclerviewdivider.Divider;
import com.fondesa.recyclerviewdivider.Grid;
import com.fondesa.recyclerviewdivider.visibility.VisibilityProvider;

public final class ReservationSwipeFilter implements VisibilityProvider {
    public final ReservationsFragment fragment;

    public ReservationSwipeFilter(ReservationsFragment reservationsFragment) {
        this.fragment = reservationsFragment;
    }

    @Override
    public final boolean isDividerVisible(Grid grid, Divider conditionState) {
        RecyclerView.Adapter adapter = ((ReservationsBinding) fragment.getBinding()).recyclerView.getAdapter();
        ReservationsAdapter reservationsAdapter;
        if (adapter instanceof ReservationsAdapter) {
            reservationsAdapter = (ReservationsAdapter) adapter;
        } else {
            reservationsAdapter = null;
        }
        // Example with row 2 a request and rows 0, 1, 3 and 4 bookings: row 2 fails the first
        // test, row 3 fails the previous-row test, and row 4 is drawn.
        int index = conditionState.getOriginY();
        boolean matches = false;
        // Edges, reservation requests and the row right after a request are left out
        if (index != 1 && !conditionState.isTopDivider() && !conditionState.isStartDivider() && !conditionState.isBottomDivider()
                && !(reservationsAdapter != null
                        && reservationsAdapter.getItemViewType(index) == R.layout.viewholder_reservation_request)) {
            int current = index;
            if (!(current > 0 && reservationsAdapter != null
                    && reservationsAdapter.getItemViewType(current - 1) == R.layout.viewholder_reservation_request)) {
                matches = true;
            }
        }
        return matches;
    }
}
