/*
 * Binds a garsator item and a list position to a row: the garsator view shows the item and the
 * text shows the position number. Setters store the value, set its flag bit and schedule a rebind.
 * executeBindings takes and clears the bits under the lock and touches only the views whose masks
 * they hit, with the layout type set on each full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.GarsatorView;
import app.model.Garsator;
import app.adapters.GarsatorBindingAdapters;

/**
 * Binding for one garsator row with its position. Flag bits: 1 item, 2 position, 4 full rebind.
 */
public final class GarsatorBinding extends GarsatorTextBinding {
    public long dirtyFlags;

    public GarsatorBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots with no id map: the root layout in 0, the position text in 1 and the garsator
        // view in 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // The child views are looked up once and passed on to the base constructor.
    private GarsatorBinding(DataBindingComponent dataBindingComponent, View view, Object[] children) {
        super(dataBindingComponent, view, (GarsatorView) children[2], (AppCompatTextView) children[1]);
        // Replaced by bit 4 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.garsatorView.setTag(null);
        ((ConstraintLayout) children[0]).setTag(null);
        this.textView.setTag(null);
        // Registers this binding on its root view so it can be found again from that view.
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 32 is the item and 23 is the position; other ids return false.
        if (32 == i) {
            setItem((Garsator) obj);
        } else if (23 != i) {
            return false;
        } else {
            setPosition((Integer) obj);
        }
        return true;
    }

    @Override
    public final void setItem(Garsator garsator) {
        this.item = garsator;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setPosition(Integer num) {
        this.position = num;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        Garsator garsator;
        String str;
        // Copied and cleared under the lock, so a setter call during the pass leaves a bit for the
        // next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value set in between is used here,
        // and its bit still triggers one more pass.
        Garsator velratix = this.item;
        Integer num2 = this.position;
        // Mask 6 means position or full rebind. A position of 3 gives the text 3, and a null
        // position unboxes to 0 and shows 0.
        if ((j & 6) != 0) {
            str = String.valueOf(ViewDataBinding.safeUnbox(num2));
            garsator = velratix;
        } else {
            garsator = velratix;
            str = null;
        }
        // Mask 5 is item or full rebind. The position bit alone leaves the garsator view untouched.
        if ((5 & j) != 0) {
            GarsatorBindingAdapters.setGarsator(this.garsatorView, garsator);
        }
        if ((j & 4) != 0) {
            // The layout type is the constant Finder, so only a full rebind sets it.
            GarsatorBindingAdapters.setLayoutType(this.garsatorView, GarsatorView.LayoutType.Finder);
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
    }
}
