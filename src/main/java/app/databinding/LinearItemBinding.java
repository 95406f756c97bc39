/*
 * Binding for a layout whose only bound view is its root LinearLayoutCompat, with no variables or
 * data expressions. It keeps a single dirty bit: the constructor's invalidateAll sets 0x1 and
 * requests a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class LinearItemBinding extends PlainBindingBase2  {

    public LinearItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so the one-slot array holds only the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private LinearItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root so that the view can be mapped back to it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything, because this binding keeps no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
