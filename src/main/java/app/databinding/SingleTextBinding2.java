/*
 * Binds a layout whose root view is a single AppCompatTextView with no bound expressions, so each
 * pass only clears the dirty bits. The constructor stores the view in the base class, tags the
 * root with this binding and schedules the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class SingleTextBinding2
extends TextBinding {
    public long mDirtyFlags = -1L;

    public SingleTextBinding2(DataBindingComponent dataBindingComponent, View view) {
        // With one slot and no id map, slot 0 is the root, which is itself the text view.
        super(dataBindingComponent, view, (AppCompatTextView)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound; clearing the bits under the lock is enough for hasPendingBindings to
        // report false afterwards.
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
