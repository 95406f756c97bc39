package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

/**
 * Binding with no variables: e() only clears the dirty flag, and w() accepts every variable id
 * without storing it.
 */
public final class FrameBinding extends PlainBindingBase {

    public long dirtyFlags = -1L;

    public FrameBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] bindings = ViewDataBinding.n(bindingComponent, root, 1, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public void e() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean i() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void k() {
        synchronized(this) {
            // Bit 0x1 marks the initial pass. Any nonzero value makes i() report pending work.
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public boolean p(int variableIndex, @Nullable Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean w(int variableId, @Nullable Object variable) {
        return true;
    }
}
