/*
 * Wraps fragment_cancelled_trips, a root frame with one list. setViewModel stores the view model,
 * raises its dirty bit, notifies observers and asks for a rebind. executeBindings just clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.bookings.cancelled_trips.CancelledTripsViewModel;

/**
 * fragment_cancelled_trips: the list is filled by the screen, so the view model is only held.
 * Bit 1 marks a new view model, bit 2 a full rebind.
 */
public final class FragmentCancelledTripsBinding extends CancelledTripsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is slot 1 of the mapped views.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentCancelledTripsBinding(final DataBindingComponent bindingComponent, final View root) {
        // The two slots are the root frame at 0 and the list at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentCancelledTripsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        // Marks everything dirty, but invalidateAll below narrows this to the full-rebind bit at
        // once.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(final CancelledTripsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 58 is the same variable id that setVariable accepts, so observers of that property hear
        // about the new view model.
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No expression of this layout reads the view model.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set. For example, after setViewModel the flags hold at
            // least 1 until executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending view-model bit is dropped.
            // executeBindings ignores both bits either way.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The layout observes no fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Only id 58 belongs to this layout. Any other id returns false, so the caller learns the
        // variable is not used here.
        if (58 == variableId) {
            this.setViewModel((CancelledTripsViewModel) value);
            return true;
        }
        return false;
    }
}
