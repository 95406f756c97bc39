/*
 * Binding for a layout with no variables or observed data. It maps three views by id and keeps
 * dirty-flag bookkeeping so that the pending-binding checks work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valrevo.staypia.R;

public final class TutorialDragBinding extends EmptyBindingBase {

    /**
     * Maps three view ids to slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray idToViewMap;

    static {
        idToViewMap = new SparseIntArray();
        idToViewMap.put(R.id.guide_vertical_center, 1);
        idToViewMap.put(R.id.iv_tutorial_description, 2);
        idToViewMap.put(R.id.iv_tutorial_drag, 3);
    }

    public long dirtyFlags = -1L;

    public TutorialDragBinding(DataBindingComponent dcp, View view) {
        // 4 slots and no included layouts.
        this(dcp, view, mapBindings(dcp, view, 4, null, idToViewMap));
    }

    private TutorialDragBinding(DataBindingComponent dcp, View view, Object[] bindings) {
        super(dcp, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pending pass; there is nothing else to track.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound. The pass only clears the flags so that hasPendingBindings() reports no pending work.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
