/*
 * Concrete binding for a notice dialog card with a top image, a title, a message and a close icon.
 * The constructor fetches the five inner views by resource id and clears the card's binding tag.
 * It then records itself on the root and requests one pass. The layout has no variables or
 * observables, so the flag methods only track whether that pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

/**
 * Static dialog layout with no binding expressions or variables, so executeBindings() only clears the dirty
 * flags.
 */
public final class NoticeDialogBinding extends ThreeImageCardBinding {

    /**
     * Maps five view ids to slots 1 to 5; slot 0, the card root, is found through its binding tag
     * instead.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_git, 1);
        sViewsWithIds.put(R.id.iv_top_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    public NoticeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NoticeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the superclass parameters, not in slot order: 5, 1,
        // 2, 4, 3, which are iv_close, iv_git, iv_top_image, tv_message and tv_title.
        super(bindingComponent, root, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);


        // All bits are set first; invalidateAll() then narrows the flags to 1 for the first pass.
        this.mDirtyFlags = -1;
        ((MaterialCardView) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        // No observables are registered here, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
