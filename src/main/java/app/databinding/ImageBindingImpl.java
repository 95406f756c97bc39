/*
 * Binds a layout that holds one image view and declares no variables. The constructors map the
 * roots into a single binding slot, hand the image view to the superclass, clear its tag and call
 * invalidateAll, which sets dirty bit 0x1 and requests a rebind. executeBindings then only clears
 * the bits, because no view property here depends on data.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class ImageBindingImpl extends ImageViewBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true from field initialisation
     * until invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ImageBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // One slot, no included layouts and no id table, so only the tagged image view is
        // collected, at index 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, null));
    }

    private ImageBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (AppCompatImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(roots);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
