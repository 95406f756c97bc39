/*
 * Binds a titled list layout: a root ConstraintLayout with a title, a RecyclerView and two
 * guidelines, of which only the RecyclerView is handed to the base class. No expression is bound,
 * so executeBindings just clears the dirty bits that invalidateAll set. Views are found through
 * sViewsWithIds and stored in slots of a five-entry array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;

public final class TitledListBinding
extends RecyclerBinding3
{
    /**
     * Maps layout ids to array slots: title 1, list 2, start guideline 3, end guideline 4; slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_contents, 2);
        sViewsWithIds.put(R.id.guide_start, 3);
        sViewsWithIds.put(R.id.guide_end, 4);
    }

    public TitledListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private TitledListBinding(DataBindingComponent dataBindingComponent, View view, Object[] object) {
        // Only slot 2, the list, reaches the base class; the title and guidelines are cast here
        // and held only as locals.
        super(dataBindingComponent, view, (RecyclerView)object[2]);
        Guideline guideline = (Guideline)object[4];
        Guideline guideline2 = (Guideline)object[3];
        AppCompatTextView appCompatTextView = (AppCompatTextView)object[1];
        ((ConstraintLayout)object[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits under the lock is the whole pass, leaving hasPendingBindings false
        // until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
