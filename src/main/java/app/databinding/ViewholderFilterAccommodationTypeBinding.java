/*
 * Binds a viewholder layout whose title and list are located by id, with no values bound to them.
 * The list is passed to the base class; the title is only type-checked by its cast. The dirty flag
 * records just whether the single full rebind bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;

/**
 * Binding for viewholder_filter_accommodation_type: a title and the list of accommodation types,
 * both found by id; nothing is bound.
 */
public final class ViewholderFilterAccommodationTypeBinding extends RecyclerViewBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the indexes read in the private constructor: slot 2 must hold a
        // RecyclerView and slot 1 an AppCompatTextView, or the casts throw ClassCastException.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_accommodation_type_list, 2);
    }

    public ViewholderFilterAccommodationTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, then the views of sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewholderFilterAccommodationTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        // -1 marks every bit pending until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        final AppCompatTextView tvTitle = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding on the root, so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since the layout declares no variables.
        return true;
    }
}
