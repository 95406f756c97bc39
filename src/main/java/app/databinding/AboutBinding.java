/*
 * Binds a layout with two image views and no variables or observed data, so its binding pass has
 * nothing to compute. The constructor maps the child views into three slots, hands the two images
 * to the base class and clears the root tag. After that, the dirty flag only records whether a
 * scheduled pass is still outstanding, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class AboutBinding extends TwoImageBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        idMap = new SparseIntArray();
        // The about image goes to slot 1 and the close image to slot 2; slot 0 is the root layout,
        // as the constructor's cast shows.
        idMap.put(R.id.iv_about, 1);
        idMap.put(R.id.iv_close, 2);
    }

    private static Object[] childrenOf(DataBindingComponent dataBindingComponent, View view) {
        // Three is the slot count, so every mapped id must stay within slots 1 and 2.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, idMap);
    }

    public AboutBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, childrenOf(dataBindingComponent, view));
    }

    // The child views are looked up once and passed on to the base constructor.
    private AboutBinding(DataBindingComponent dataBindingComponent, View view, Object[] children) {
        super(dataBindingComponent, view, (AppCompatImageView) children[1], (AppCompatImageView) children[2]);
        // All bits are set for now, and invalidateAll replaces this with the single bit 1 at the
        // end of the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) children[0]).setTag(null);
        // Registers this binding on its root view under the data binding tag key, so it can be
        // found again from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then reports false until the
            // next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
