package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.R;

/**
 * Binding with no variables or expressions, used only to expose the add-room button.
 */
public final class AddRoomBinding extends ButtonBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The button has no binding tag, so it is found by id and put in slot 1. The root takes
        // slot 0.
        viewIdMap.put(R.id.btn_add_room, 1);
    }

    public long dirtyFlags;

    public AddRoomBinding(final DataBindingComponent dataBindingComponent, final View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, viewIdMap));
    }

    private AddRoomBinding(final DataBindingComponent dataBindingComponent, final View root,
            final Object[] bindings) {
        super(dataBindingComponent, root,
                ((MaterialButton) bindings[1]));
        // With every bit set, hasPendingBindings stays true until invalidateAll narrows it.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Executes pending data binding updates immediately.
     * This is usually called internally by the framework when binding is pending.
     * <p> Do not call this method directly, use {@link ViewDataBinding#executePendingBindings()}
     * instead.</p>
     */
    @Override
    public final void executeBindings() {
        // There is nothing to update, so a pass only clears the pending state.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Flag for {@link ViewDataBinding#hasPendingBindings()} to determine if there are pending
     * bindings.
     *
     * @return true if pending bindings need to be processed.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the first pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * @param variableId The BR id of the variable being set.
     * @param value      The data being bound to the variable. The value is binding specific.
     * @return {@code true} if the variable was set or {@code false} if not.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts every id and ignores the value, since this layout declares no variables.
        return true;
    }
}
