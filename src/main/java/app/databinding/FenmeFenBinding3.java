/*
 * Binds one Garsator into a GarsatorView inside a layout that inflates to several top-level views,
 * and sets the Finder layout type. The icons and texts are handed to the base class but get no
 * expressions, so only the Garsator view is updated in executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.GarsatorBindingAdapters;
import app.model.Garsator;
import com.valrevo.staypia.ui.view.GarsatorView;

/**
 * Binds one Garsator item into a layout with several root views. Bit 0x1 marks a new item and bit
 * 0x2 marks a full rebind.
 */
public final class FenmeFenBinding3 extends GarsatorViewBinding2 {
    /**
     * Starts at -1 (all bits set) until invalidateAll in the constructor sets it to 0x2.
     */
    public long dirtyFlags = -1;

    public FenmeFenBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The root is an array of top-level views, and mapBindings searches all of them to fill 8
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FenmeFenBinding3(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only the first root view becomes the base class's root.
        super(bindingComponent, root[0],
              (AppCompatImageView) bindings[0], (AppCompatImageView) bindings[1],
              (GarsatorView) bindings[6], (LinearLayoutCompat) bindings[5],
              (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        // Clearing each bound view's tag removes the marker mapBindings used to find it. The image
        // in slot 7 is cleared too but is kept in no field.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.garsatorView.setTag(null);
        this.container.setTag(null);
        ((AppCompatImageView) bindings[7]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        // Tags every root view with this binding, not just the first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("checkstyle:MethodLength")
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        Garsator _garsatorItem = garsatorItem;
        // 0x3 covers an item change or a full rebind. After setGarsatorItem alone the flags are
        // 0x1, so the item is reapplied but the layout type is not.
        if ((_dirtyFlags & 0x3L) != 0) {
            GarsatorBindingAdapters.setGarsator(garsatorView, _garsatorItem);
        }
        if ((_dirtyFlags & 0x2L) != 0) {
            // The layout type never changes, so it is set only on a full rebind.
            GarsatorBindingAdapters.setLayoutType(garsatorView, GarsatorView.LayoutType.Finder);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 32 is the item id that is also passed to notifyPropertyChanged. Other ids return false.
        if (32 == variableId) {
            setGarsatorItem((Garsator) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setGarsatorItem(@Nullable Garsator GarsatorItem) {
        this.garsatorItem = GarsatorItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
