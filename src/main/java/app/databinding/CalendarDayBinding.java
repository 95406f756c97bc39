/*
 * Binds a calendar-day cell layout that has no data variables. The constructor resolves views by
 * id into an array and hands them to CardBaseBinding, and the binding lifecycle tracks a single
 * dirty bit. invalidateAll sets that bit and requests a rebind, and executeBindings clears it
 * without touching any view, so hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

public final class CalendarDayBinding extends CardBaseBinding  {

    /**
     * Maps view ids to slots in the array built by mapBindings. Slot 0 is the root, so the ids
     * start at 1 and the array size passed below is 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.guide_center, 2);
        sViewsWithIds.put(R.id.v_bridge_start, 3);
        sViewsWithIds.put(R.id.v_bridge_end, 4);
        sViewsWithIds.put(R.id.v_select_box, 5);
        sViewsWithIds.put(R.id.tv_day, 6);
    }

    public CalendarDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's hierarchy and fills a 7-slot array. The private constructor
        // then casts slots by position, so these indices must match sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[6]
            , (View) bindings[4]
            , (View) bindings[3]
            , (MaterialCardView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root with this binding lets later lookups of the view return the same binding
        // instead of creating another.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variables, so every id is accepted and the value is ignored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
