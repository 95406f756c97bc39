/*
 * Binds a layout with a title, a view pager and two guidelines, and declares no variables. The id
 * table gives the four id-bearing views slots 1–4 beside the root at slot 0, and only the pager in
 * slot 2 goes to the superclass. Construction clears the root layout's tag, stores this binding on
 * the root under R.id.dataBinding and calls invalidateAll. executeBindings only clears the dirty
 * bits, because no view property comes from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.IndicatorViewPager2;

public final class IndicatorBindingImpl extends IndicatorPagerBinding3 {

    /**
     * Maps view ids to binding slots for views that carry an id but no binding tag; mapBindings
     * uses it to fill slots 1–4.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        VIEW_INDICES.put(R.id.tv_title, 1);
        VIEW_INDICES.put(R.id.cv_view_pager, 2);
        VIEW_INDICES.put(R.id.guide_start, 3);
        VIEW_INDICES.put(R.id.guide_end, 4);
    }

    public long mDirtyFlags = -1L;

    private IndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (IndicatorViewPager2) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the framework find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public IndicatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids from VIEW_INDICES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_INDICES));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
