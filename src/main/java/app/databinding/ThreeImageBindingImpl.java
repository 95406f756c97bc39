/*
 * Binding for a layout given as an array of root views that holds three AppCompatImageViews,
 * passed to ThreeImageBinding as left, center and right images from slots 0, 1 and 2. Nothing is
 * bound to them: executeBindings only clears the single dirty bit that invalidateAll sets, so
 * after construction hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ThreeImageBindingImpl extends ThreeImageBinding {

    public long mDirtyFlags = -1L;

    public ThreeImageBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }

    private ThreeImageBindingImpl(DataBindingComponent bindingComponent, View[] root,
                              Object[] bindings) {
        super(bindingComponent, root[0], (AppCompatImageView) bindings[0], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        this.leftImage.setTag(null);
        this.centerImage.setTag(null);
        this.rightImage.setTag(null);
        // Tags every root view with this binding rather than only root[0], which super receives as
        // the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
