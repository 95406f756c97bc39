/*
 * Binding for a layout given as an array of root views with one AppCompatImageView, which is taken
 * from the first binding slot and handed to ImageOnlyBinding2. It declares no variables and
 * observes nothing, so executeBindings only clears the dirty flag that invalidateAll set and
 * changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleImageBinding extends ImageOnlyBinding2 {

    public long mDirtyFlags = -1L;

    public SingleImageBinding(DataBindingComponent bindingComponent, View[] roots) {
        // One slot holds the image view, found through its binding tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, null));
    }

    private SingleImageBinding(DataBindingComponent bindingComponent, View[] root,
                               Object[] bindings) {
        super(bindingComponent, root[0], (AppCompatImageView) bindings[0]);
        this.imageView.setTag(null);
        // Tags every root view with this binding, since the layout has no single root; root[0] is
        // the one passed to super.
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
