/*
 * Binds a layout whose root FrameLayout has no variables, so a rebind only clears the dirty flag
 * and setVariable() reports every id as handled without storing anything.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class EmptyFrameBinding extends PlainViewBinding2 {

    public long mDirtyFlags;

    public EmptyFrameBinding(DataBindingComponent component, View view) {
        // mapBindings fills a one-slot array whose slot 0 is the root FrameLayout cast in the
        // private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private EmptyFrameBinding(DataBindingComponent component, View view, Object[] os) {
        super(component, view);
        this.mDirtyFlags = -1L;
        ((FrameLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // Bit 1 is the only flag this binding ever sets, and executeBindings() resets it to 0,
            // so hasPendingBindings() turns false after one pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int intValue, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
