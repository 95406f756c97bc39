/*
 * Holds the binding for a layout that has no data variables. The constructor finds the views
 * through the id table, clears the root's layout tag, registers the binding on the root view and
 * marks one pending pass; executeBindings() then only clears that mark, so no view is written
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class BucketListTutorialBinding extends EmptyBindingBase {

    /**
     * Maps view ids to array slots 1 to 5 for mapBindings; with the root in slot 0, this gives the
     * 6 slots requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guide_vertical_center, 1);
        sViewsWithIds.put(R.id.iv_tutorial_description, 2);
        sViewsWithIds.put(R.id.ll_bucket_list_tutorial_go_hotels_bubble, 3);
        sViewsWithIds.put(R.id.ll_bucket_list_tutorial_go_hotels, 4);
        sViewsWithIds.put(R.id.iv_tutorial_touch, 5);
    }

    /**
     * Every bit is set at first; invalidateAll() in the constructor replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    public BucketListTutorialBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);

        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);

        ((ConstraintLayout) bindings[0]).setTag(null);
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableIndex, @Nullable Object variable, int fieldId) {
        return false;
    }

    /**
     * Claims every variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
