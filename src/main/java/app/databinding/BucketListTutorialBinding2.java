/*
 * Shows at most one of two swipe tutorial overlays, chosen by the runtime type of the UiEvent set
 * as the view model. setViewModel or setVariable stores the event and marks the binding dirty.
 * executeBindings, run later by the data binding library, reads the event and sets each overlay's
 * visibility. Dirty bit 1 means a new event was set, and bit 2 means a full refresh through
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.bucketlist.UiEvent;

import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeLeftTutorialView;
import com.valrevo.staypia.ui.view.tutorial.bucket_list.BucketListSwipeUpTutorialView;

public final class BucketListTutorialBinding2 extends BucketListTutorialBindingBase {
    /**
     * Pending-change bits. They are read and cleared under this object's lock, so a setter on
     * another thread can't lose a bit between the read and the reset.
     */
    public long dirtyFlags;
    public BucketListTutorialBinding2(DataBindingComponent dataBindingComponent, View[] roots) {
        // The layout has two root views, so bindings are mapped from the roots array into two
        // slots.
        this(dataBindingComponent, roots, ViewDataBinding.mapBindings(dataBindingComponent, roots, 2, null, null));
    }

    private BucketListTutorialBinding2(DataBindingComponent dataBindingComponent, View[] roots, Object[] bindings) {
        super(dataBindingComponent, roots[0], (BucketListSwipeLeftTutorialView) bindings[1], (BucketListSwipeUpTutorialView) bindings[0]);
        this.dirtyFlags = -1L;
        this.swipeLeftTutorial.setTag(null);
        this.swipeUpTutorial.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones starting value with the refresh bit, so the first pass binds both
        // overlays.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean showSwipeLeft = false;
        boolean showSwipeUp;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UiEvent uiEvent = this.viewModel;
        // Either bit 1 or bit 2 triggers the check. A null event matches neither type, so both
        // overlays get false. A SwipeLeftTutorial event gives true for the left overlay and false
        // for the up one.
        if ((flags & 3) != 0) {
            showSwipeUp = uiEvent instanceof UiEvent.SwipeUpTutorial;
            showSwipeLeft = uiEvent instanceof UiEvent.SwipeLeftTutorial;
        } else {
            showSwipeUp = false;
        }
        if ((flags & 3) != 0) {
            app.binding.VisibilityBindingAdapter.setVisible(this.swipeLeftTutorial, showSwipeLeft);
            app.binding.VisibilityBindingAdapter.setVisible(this.swipeUpTutorial, showSwipeUp);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass clears the bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no observed change is ever reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 47 is accepted; any other id returns false and leaves the value unset.
        if (47 != variableId) {
            return false;
        }
        setViewModel((UiEvent) value);
        return true;
    }

    @Override // app.databinding.BucketListTutorialBindingBase
    public final void setViewModel(UiEvent uiEvent) {
        this.viewModel = uiEvent;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
