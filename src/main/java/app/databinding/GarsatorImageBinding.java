/*
 * Binding for a layout with three images and one GarsatorView across one or more roots. It
 * declares no variables and no observed fields. Its only work is a full rebind, which sets the
 * garsator view's layout type to the fixed FinderGray value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.view.GarsatorView;
import app.adapters.GarsatorBindingAdapters;

public final class GarsatorImageBinding extends GarsatorImagesBinding  {

    public GarsatorImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 4 slots are mapped from all roots, with no includes or id map.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, null));
    }
    private GarsatorImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from field order. Slot 1 is the third image, 2 the first, 3 the
        // second and 0 the garsator view.
        super(bindingComponent, roots[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (GarsatorView) bindings[0]
            );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.garsatorView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit doubles as the full-rebind bit and is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0 is set only by invalidateAll, so the constant layout type is applied once per full
        // invalidation and not on later passes.
        if ((dirtyFlags & 0x1L) != 0) {
            GarsatorBindingAdapters.setLayoutType(this.garsatorView, GarsatorView.LayoutType.FinderGray);
        }
    }
    /**
     * Starts fully set, then the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
