package app.observer;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;

import app.databinding.ReservationsBinding;
import app.grid.ConditionState;
import app.grid.Grid;
import app.matching.Matcher;

/**
 * Matcher that says which reservation rows get the swipe condition. It looks up the fragment's
 * adapter again on every call.
 */
public final class ReservationSwipeFilter implements Matcher {
    public final ReservationsFragment fragment;

    public ReservationSwipeFilter(ReservationsFragment reservationsFragment) {
        this.fragment = reservationsFragment;
    }

    @Override
    public final boolean matches(Grid grid, ConditionState conditionState) {
        RecyclerView.Adapter adapter = ((ReservationsBinding) fragment.getBinding()).recyclerView.getAdapter();
        ReservationsAdapter reservationsAdapter;
        // With any other adapter this stays null, and only the index checks below apply.
        if (adapter instanceof ReservationsAdapter) {
            reservationsAdapter = (ReservationsAdapter) adapter;
        } else {
            reservationsAdapter = null;
        }
        // Index 1 is always left out, along with the edge rows.
        int index = conditionState.index;
        boolean matches = false;
        // Edges, reservation requests and the row right after a request are left out
        if (index != 1 && !conditionState.isTop() && !conditionState.isStart() && !conditionState.isEnd()
                && !(reservationsAdapter != null
                        && reservationsAdapter.getItemViewType(conditionState.index) == R.layout.viewholder_reservation_request)) {
            int current = conditionState.index;
            // The check that current is above zero keeps getItemViewType from being asked for
            // position -1.
            if (!(current > 0 && reservationsAdapter != null
                    && reservationsAdapter.getItemViewType(current - 1) == R.layout.viewholder_reservation_request)) {
                matches = true;
            }
        }
        return matches;
    }
}
