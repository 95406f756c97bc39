/*
 * Binds a search screen's empty state by filling an included empty-view layout with a fixed
 * no-results message. The included binding is nested inside this one. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to it, so the parent and the child
 * update in one pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class EmptySearchBinding extends PlainViewBinding {
    /**
     * The include table says that slot 0, the root, holds one include named view_common_empty2,
     * and that its binding lands at index 1 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public final TextItemBinding emptyViewBinding;
    public long dirtyFlags;

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "view_common_empty2" }, new int[] { 1 }, new int[] { R.layout.view_common_empty2 });
    }

    public EmptySearchBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, EmptySearchBinding.includedLayouts, null));
    }

    private EmptySearchBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view);
        this.dirtyFlags = -1L;
        this.emptyViewBinding = (TextItemBinding)bindings[1];
        // Making this binding the container of the included binding means that rebind requests
        // from the child are routed through this parent.
        this.setContainedBinding(this.emptyViewBinding);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The message depends only on resources. It is therefore set only on a full rebind (bit
        // 0x1, set by invalidateAll) and not on later passes.
        if ((dirty & 0x1L) != 0x0L) {
            this.emptyViewBinding.setText(this.getRoot().getResources().getString(R.string.search_result_no_results_match_your_search_try_again_with_different_filters));
        }
        // The included binding is executed on every pass, even when this binding had nothing
        // dirty, so changes flagged only on the child are still flushed.
        executeBindingsOn(this.emptyViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock: the parent reports pending work when the child has some, even
        // if its own flags are clear.
        return this.emptyViewBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The child is invalidated before the parent requests its rebind, so one pass redraws
        // both.
        this.emptyViewBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
