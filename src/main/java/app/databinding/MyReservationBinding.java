/*
 * Binds a reservation screen made of a toolbar, a tab layout and a fragment container, with no
 * values flowing into any view. The static id table lets mapBindings find those three views, and
 * the constructor hands them to the superclass. Variable 1 is accepted but discarded.
 * executeBindings only clears the dirty bits, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.bookings.MyReservationActivity;

public final class MyReservationBinding extends TabbedFragmentBinding {

    /**
     * Maps the three view ids to slots 1 to 3, and slot 0 holds the root CoordinatorLayout.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.tl_reservation, 2);
        sViewIds.put(R.id.fragment_container_view, 3);
    }

    /**
     * Starts at -1, invalidateAll sets it to 2, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public MyReservationBinding(DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private MyReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as container, tab layout and toolbar, the reverse of their slot
        // order.
        super(bindingComponent, root, (FragmentContainerView) bindings[3], (TabLayout) bindings[2],
                (MaterialToolbar) bindings[1]);
        final CoordinatorLayout bindingview = (CoordinatorLayout) bindings[0];
        bindingview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast runs and the result is dropped, so a wrong type throws ClassCastException.
            // A right one still returns true with nothing stored.
            MyReservationActivity activity = (MyReservationActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindHost() {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the bits, which keeps hasPendingBindings false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
