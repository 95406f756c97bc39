/*
 * Binds a placeholder layout under a shimmer frame that has no data variables. The constructor
 * maps the 25 listed views plus the root, clears the root's layout tag, registers the binding on
 * the root view and marks one pass. executeBindings() clears that mark without writing any view,
 * and setVariable() claims every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valrevo.staypia.R;

public final class SkeletonBinding2 extends BaseEmptyBinding {

    /**
     * Each of the 25 view ids gets the slot with the same number, and slot 0 is the root, hence
     * the 26 slots requested below. An index at or above the slot count passed to mapBindings
     * would not fit the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cv_skeleton_1, 1);
        sViewsWithIds.put(R.id.cv_skeleton_2, 2);
        sViewsWithIds.put(R.id.cv_skeleton_3, 3);
        sViewsWithIds.put(R.id.cv_skeleton_4, 4);
        sViewsWithIds.put(R.id.cv_skeleton_5, 5);
        sViewsWithIds.put(R.id.cv_skeleton_6, 6);
        sViewsWithIds.put(R.id.cv_skeleton_7, 7);
        sViewsWithIds.put(R.id.cv_skeleton_8, 8);
        sViewsWithIds.put(R.id.cv_skeleton_9, 9);
        sViewsWithIds.put(R.id.cv_skeleton_10, 10);
        sViewsWithIds.put(R.id.cv_skeleton_11, 11);
        sViewsWithIds.put(R.id.cv_skeleton_12, 12);
        sViewsWithIds.put(R.id.cv_skeleton_13, 13);
        sViewsWithIds.put(R.id.cv_skeleton_14, 14);
        sViewsWithIds.put(R.id.cv_skeleton_15, 15);
        sViewsWithIds.put(R.id.cv_skeleton_16, 16);
        sViewsWithIds.put(R.id.cv_skeleton_17, 17);
        sViewsWithIds.put(R.id.cv_skeleton_18, 18);
        sViewsWithIds.put(R.id.cv_skeleton_19, 19);
        sViewsWithIds.put(R.id.cv_skeleton_20, 20);
        sViewsWithIds.put(R.id.cv_skeleton_21, 21);
        sViewsWithIds.put(R.id.cv_skeleton_22, 22);
        sViewsWithIds.put(R.id.cv_skeleton_23, 23);
        sViewsWithIds.put(R.id.cv_skeleton_24, 24);
        sViewsWithIds.put(R.id.cv_skeleton_25, 25);
    }

    /**
     * All bits stay set until invalidateAll() in the constructor replaces them with 1.
     */
    public long dirtyFlags = -1L;

    public SkeletonBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);

        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds);

        ((ShimmerFrameLayout) bindings[0]).setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True until the first executeBindings() runs, then false, since only invalidateAll() sets the
     * flag again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks the initial pass. executeBindings() clears it without binding anything.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableIndex, @Nullable Object variable, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, so a caller is told the variable was set even though nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
