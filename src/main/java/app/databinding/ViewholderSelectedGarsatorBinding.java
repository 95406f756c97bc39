/*
 * Binds a GarsatorView to a Garsator view model. setViewModel stores the model, sets bit 1,
 * notifies property 32 and requests a rebind. executeBindings snapshots and clears the bits under
 * the lock. Only the full rebind bit 2, set by invalidateAll, sets the view's layout type, while
 * either bit pushes the model and its select value through GarsatorBindingAdapters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.GarsatorBindingAdapters;
import app.model.Garsator;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.GarsatorView;

/**
 * Binding for viewholder_selected_garsator: one closable GarsatorView showing the bound keytalk and
 * its selection.
 */
public final class ViewholderSelectedGarsatorBinding extends GarsatorViewBinding3 {
    public long mDirtyFlags;

    public ViewholderSelectedGarsatorBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in 0 and the GarsatorView (binding_1) in 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewholderSelectedGarsatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (GarsatorView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.kvGarsator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough: both tests in executeBindings (masks 2 and 3) include it, so
            // the first pass sets the layout type as well as the model.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 32 is taken and any other id returns false; a value of another type throws
        // ClassCastException at the cast.
        if (32 == variableId) {
            setViewModel((Garsator) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(Garsator viewModel) {
        // Assigned before the bit is set and the rebind requested, so the pending pass sees the
        // new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Garsator viewModel = this.viewModel;
        boolean viewModelSelect = false;
        // With a null model, select stays false, so setGarsator receives null and setSelected
        // receives false.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            viewModelSelect = viewModel.getSelect();
        }
        // The layout type goes first: the view applies the keytalk and the selection to the layout
        // it has inflated.
        if ((dirtyFlags & 2L) != 0) {
            GarsatorBindingAdapters.setLayoutType(this.kvGarsator, GarsatorView.LayoutType.ClosableFinder);
        }
        // Mask 3 is bit 1 (model) or bit 2 (full rebind). For example, a later setViewModel leaves
        // only 1, so the model and selection are pushed again but the layout type is not
        // reapplied.
        if ((dirtyFlags & 3L) != 0) {
            GarsatorBindingAdapters.setGarsator(this.kvGarsator, viewModel);
            GarsatorBindingAdapters.setSelected(this.kvGarsator, viewModelSelect);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
