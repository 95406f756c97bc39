/*
 * Concrete binding for a chip layout with one filter chip, five icons and no bound variables. The
 * constructor finds six tagged views in the given root array and clears the binding tags that were
 * used to find them. It then records the binding on the roots and forces one pass, and
 * executeBindings() only resets the flags.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Layout with no binding expressions: executeBindings() only clears the flags, and no variable is stored.
 */
public final class ChipBinding extends ChipImagesBinding {

    public long mDirtyFlags;

    public ChipBinding(DataBindingComponent bindingComponent, View[] roots) {
        // No id map is passed, so all six views are found through their binding tags; slot 0 is
        // the chip and slots 1 to 5 are the icons.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, null, null));
    }

    private ChipBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], (Chip) bindings[0], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1]);

        this.mDirtyFlags = -1;
        this.chipFilter.setTag((Object) null);
        this.iconFirst.setTag((Object) null);
        this.iconSecond.setTag((Object) null);
        this.iconThird.setTag((Object) null);
        this.iconFourth.setTag((Object) null);
        this.iconFifth.setTag((Object) null);
        // setRootTag links this binding to each view in the root array, because the layout can
        // have more than one root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() report true until the next
            // executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and ignores the value, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
