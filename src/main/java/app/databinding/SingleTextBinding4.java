/*
 * Binds a layout whose root is a single AppCompatTextView and that has no variables and no
 * observed data. The binding clears the binding tag, registers itself on the root and keeps a
 * dirty flag, so hasPendingBindings reports true until the first executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class SingleTextBinding4 extends SingleTextBinding3 {

    public long dirtyFlags;

    public SingleTextBinding4(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings with one slot and no id map returns the root at index 0, and it is cast to
        // the text view passed to the base.
        super(
                bindingComponent,
                root,
                (AppCompatTextView) ViewDataBinding.mapBindings(
                        bindingComponent, root, 1, null, null
                )[0]
        );
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        dirtyFlags = -1L;
        // invalidateAll replaces the -1 with 1, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind; clearing the flag is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observed fields
        return false;
    }

    @Override
    public final boolean setVariable(
            int variableId,
            Object variable
    ) {
        // No variables; every id is reported as handled
        return true;
    }
}
