/*
 * Binds a view-model object to a single GarsatorView. The view model's select value and the model
 * itself are passed through GarsatorBindingAdapters. The layout type is applied only on a full
 * pass. setViewModel and invalidateAll set bits in dirtyFlags, and executeBindings reads and
 * clears those bits under the lock before applying only the parts whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.adapters.GarsatorBindingAdapters;
import app.model.Garsator;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.GarsatorView;

public final class FenmeFenBinding2 extends GarsatorViewBinding {

    /**
     * Bit 0x1 means the view model was replaced, and bit 0x2 means a full rebind. The initial -1
     * keeps the binding pending until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public FenmeFenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map: index 0 is the FrameLayout root, 1 the GarsatorView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FenmeFenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, (GarsatorView) bindings[1]
        );
        this.garsatorView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, but the view-model mask 0x3 includes it, so a full pass
                // still reapplies the model as well as the layout type.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 32 is the only id accepted; any other id returns false and nothing is
        // stored.
        if (32 == variableId) {
            setViewModel((Garsator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(Garsator ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only the model bit is set, so the next pass updates the garsator and the selected
            // state but not the layout type.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            this.dirtyFlags = 0;
        }

                // viewModelSelect
                boolean viewModelSelect = false;
        Garsator viewModel = this.viewModel;
        // Example: right after construction the flags are 0x2, so viewModelDirty is 0x2. With no
        // model set yet, setGarsator receives null and setSelected receives false.
        long viewModelDirty = dirtyFlags & 0x3L;

                // select is read once per pass and is not observed, because onFieldChange always
                // returns false. A new select value only appears after setViewModel or
                // invalidateAll.
                if (viewModelDirty != 0 && viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
        if (viewModelDirty != 0) {
            GarsatorBindingAdapters.setGarsator(this.garsatorView, viewModel);
            GarsatorBindingAdapters.setSelected(this.garsatorView, viewModelSelect);
        }
        // Only a full rebind applies ClosableFinder, so the layout type is not reset after every
        // model change.
        if ((dirtyFlags & 0x2L) != 0) {
            GarsatorBindingAdapters.setLayoutType(this.garsatorView, GarsatorView.LayoutType.ClosableFinder);
        }
    }

}
