/*
 * Binds a card whose ConstraintLayout root includes a header layout and a body layout, each with
 * its own child binding. Invalidation, pending checks and rebinds are all forwarded to both
 * children, so the card rebinds as one unit. The card has no variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class InquiryBinding extends PairedViewBinding {

    /**
     * Three slots: 0 is the root, and 1 and 2 are filled by the included layouts that the static
     * block names.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    public long mDirtyFlags;

    public InquiryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, null));
    }

    private InquiryBinding(DataBindingComponent component, View view, Object[] os) {
        // The body include in slot 2 and the header include in slot 1 are handed to the superclass
        // in that order.
        super(component, view, (CardListBinding) os[2], (InfoCardBinding) os[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) os[0]).setTag(null);
        ViewDataBinding leftBinding = this.leftView;
        if (leftBinding != null) {
            // A contained child passes its rebind requests up to this binding instead of
            // scheduling them itself.
            setContainedBinding(leftBinding);
        }
        ViewDataBinding rightBinding = this.rightView;
        if (rightBinding != null) {
            setContainedBinding(rightBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // The children run after this binding's own flags are cleared, with the right child first
        // and then the left.
        executeBindingsOn(rightView);
        executeBindingsOn(leftView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (rightView.hasPendingBindings()) {
            return true;
        } else return leftView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. onFieldChange() adds bits 1 and 2 for local fields 0 and
            // 1, though executeBindings() only clears them.
            mDirtyFlags = 4;
        }
        rightView.invalidateAll();
        leftView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of local field 0 or 1 marks the card dirty. Any other combination
        // returns false, so that change schedules no rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }

    static {
        // Index 0 places both includes inside the root. Each name is tied to its slot, 1 or 2, and
        // to its layout resource.
        sIncludes.setIncludes(0, new String[]{"partial_viewholder_inquiry_header", "partial_viewholder_inquiry_body"}, new int[]{1, 2}, new int[]{R.layout.partial_viewholder_inquiry_header, R.layout.partial_viewholder_inquiry_body});
    }
}
