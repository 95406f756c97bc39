package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

/**
 * Binding for a layout with only a root FrameLayout, with no variables and no observed fields.
 */
public final class EmptyFrameBinding extends PlainViewBinding2 {

    public long mDirtyFlags;

    public EmptyFrameBinding(DataBindingComponent component, View view) {
        // One slot, holding the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private EmptyFrameBinding(DataBindingComponent component, View view, Object[] os) {
        super(component, view);
        this.mDirtyFlags = -1L;
        ((FrameLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean p(int intValue, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean w(int variableId, Object object) {
        return true;
    }
}
