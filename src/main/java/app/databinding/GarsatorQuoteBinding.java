/*
 * Concrete binding for a linear layout with two quote icons and an included finder layout. The
 * finder's SwitchBinding is driven by this binding's enabled flag and its Garsator view model.
 * setVariable stores a value, sets its dirty bit (1 for enabled, 2 for the view model) and
 * requests a rebind. executeBindings takes and clears the bits under the lock, forwards only the
 * changed values to the finder, then runs the finder's bindings. invalidateAll sets bit 4 and also
 * invalidates the included binding, and hasPendingBindings reports work pending in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Garsator;

import com.valrevo.staypia.R;

public final class GarsatorQuoteBinding extends BaseSwitchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final SwitchBinding finderBinding;

    static {
        // Four slots: slot 0, the root, includes view_garsator_finder as slot 1, and the id map
        // places the quote icons in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"view_garsator_finder"},
                new int[]{1},
                new int[]{R.layout.view_garsator_finder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_double_quote_start, 2);
        sViewsWithIds.put(R.id.iv_double_quote_end, 3);
    }

    public GarsatorQuoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.finderBinding = (SwitchBinding) bindings[1];
        // Links the included binding to this one as its container, so it rebinds as part of this
        // binding's passes.
        setContainedBinding(this.finderBinding);
        AppCompatImageView ivDoubleQuoteEnd = (AppCompatImageView) bindings[3];
        AppCompatImageView ivDoubleQuoteStart = (AppCompatImageView) bindings[2];
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
        linearLayoutCompat.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        finderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (finderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean enabled = this.enabled;
        Garsator viewModel = this.viewModel;
        // Mask 6 is view-model bit 2 plus invalidate bit 4, and mask 5 is enabled bit 1 plus bit
        // 4. After invalidateAll the flags are 4, so both values are pushed. After setting only
        // enabled the flags are 1, so only setFlag runs.
        long viewModelDirty = dirtyFlags & 6L;

        if ((dirtyFlags & 5L) != 0L) {
            finderBinding.setFlag(enabled);
        }
        if (viewModelDirty != 0L) {
            finderBinding.setToggleItem(viewModel);
        }
        // Runs the finder's own pending bindings in the same pass, after its inputs have been set
        // above.
        executeBindingsOn(finderBinding);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean viewModelSet = true;
        // Variable id 28 carries the enabled flag and id 32 carries the view model. Any other id
        // returns false and leaves the flags unchanged.
        if (28 == variableId) {
            enabled = (Boolean) object;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        } else if (32 == variableId) {
            this.viewModel = (Garsator) object;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(32);
            requestRebind();
        } else {
            viewModelSet = false;
        }
        return viewModelSet;
    }
}
