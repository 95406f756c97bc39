/*
 * Sets up a placeholder layout whose root is a ShimmerFrameLayout holding twenty-five views with
 * ids, none of which receives a value. Construction maps the views into a 26-slot array, checks
 * their types, tags the root with the binding and marks it pending. Each later binding pass only
 * clears mDirtyFlags. With no variables and no observed fields, nothing here changes the views
 * after inflation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

public final class SkeletonBinding extends PlainDataBinding {
    /**
     * The ids map one-to-one to slots 1 to 25 in the order listed; slot 0 is the root, found
     * without an id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is used; the -1 at construction and the 0x1 after invalidateAll both make
     * hasPendingBindings return true.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_skeleton_1, 1);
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

    public SkeletonBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots cover indices 0 to 25; a smaller size would leave no room for the highest
        // mapped slot.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 26, null, SkeletonBinding.sViewsWithIds));
    }

    private SkeletonBinding(DataBindingComponent bindingComponent, View root, final Object[] objects) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        // Views with ids but no bindings; only their types are checked
        final MaterialCardView cvSkeleton10 = (MaterialCardView) objects[10];
        final MaterialCardView cvSkeleton11 = (MaterialCardView) objects[11];
        final MaterialCardView cvSkeleton12 = (MaterialCardView) objects[12];
        final MaterialCardView cvSkeleton13 = (MaterialCardView) objects[13];
        final MaterialCardView cvSkeleton14 = (MaterialCardView) objects[14];
        final MaterialCardView cvSkeleton15 = (MaterialCardView) objects[15];
        final MaterialCardView cvSkeleton16 = (MaterialCardView) objects[16];
        final MaterialCardView cvSkeleton17 = (MaterialCardView) objects[17];
        final MaterialCardView cvSkeleton18 = (MaterialCardView) objects[18];
        final MaterialCardView cvSkeleton19 = (MaterialCardView) objects[19];
        final MaterialCardView cvSkeleton2 = (MaterialCardView) objects[2];
        final MaterialCardView cvSkeleton20 = (MaterialCardView) objects[20];
        final MaterialCardView cvSkeleton21 = (MaterialCardView) objects[21];
        final MaterialCardView cvSkeleton22 = (MaterialCardView) objects[22];
        final MaterialCardView cvSkeleton23 = (MaterialCardView) objects[23];
        final MaterialCardView cvSkeleton24 = (MaterialCardView) objects[24];
        final MaterialCardView cvSkeleton25 = (MaterialCardView) objects[25];
        final MaterialCardView cvSkeleton3 = (MaterialCardView) objects[3];
        final MaterialCardView cvSkeleton4 = (MaterialCardView) objects[4];
        final MaterialCardView cvSkeleton5 = (MaterialCardView) objects[5];
        final MaterialCardView cvSkeleton6 = (MaterialCardView) objects[6];
        final MaterialCardView cvSkeleton7 = (MaterialCardView) objects[7];
        final MaterialCardView cvSkeleton8 = (MaterialCardView) objects[8];
        final MaterialCardView cvSkeleton9 = (MaterialCardView) objects[9];
        // vSkeleton1 is cast only to View, so any view type is accepted at slot 1. Slots 2 to 25
        // must be MaterialCardView or construction throws ClassCastException.
        final View vSkeleton1 = (View) objects[1];
        ((ShimmerFrameLayout) objects[0]).setTag((Object) null);
        // The R.id.dataBinding tag on the root is how the binding for this view is found again
        // later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x1 and requests the first binding pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is applied; clearing the flag is what ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there are no field changes to act on.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variableValue) {
        // Every variable id is reported handled and its value dropped.
        return true;
    }
}
