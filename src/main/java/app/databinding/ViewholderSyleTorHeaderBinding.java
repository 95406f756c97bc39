/*
 * Sets a header's text from a Boolean flag by choosing between two string resources. setFlag
 * stores the flag, sets bit 1, notifies property 28 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the bits under the lock and, when either bit is
 * set, unboxes the flag and writes the matching string.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

/**
 * Binding for viewholder_inquiry_reservation_header: the header text of the reservation picker,
 * which reads differently when reservations are picked again.
 */
public final class ViewholderSyleTorHeaderBinding extends FlagTextBinding {
    public long mDirtyFlags;

    public ViewholderSyleTorHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in 0 and the text (binding_1) in 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewholderSyleTorHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind bit, and mask 3 in executeBindings includes it, so the
            // constructor's call writes the header text once even if setFlag is never called.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 28 is the only variable and other ids return false; the cast throws
        // ClassCastException if the value is not a Boolean.
        if (28 == variableId) {
            setFlag((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setFlag(Boolean flag) {
        // Stored before the rebind request so executeBindings reads the updated value.
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0) {
            // A null flag counts as a first selection.
            boolean reselect = ViewDataBinding.safeUnbox(this.flag);
            // For example, setFlag(true) leaves bit 1, which mask 3 matches, so the reselect
            // string is shown; setFlag(false) gives the select string.
            this.textView.setText(reselect
                    ? R.string.inquiry_reservation_header_reselect
                    : R.string.inquiry_reservation_header_select);
        }
    }
    /* flag mapping
        flag 0 (0x1L): flag
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
