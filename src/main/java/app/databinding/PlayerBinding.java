/*
 * Binds a layout whose root view is itself the PlayerView and applies no values to it, so each
 * binding pass only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valrevo.staypia.R;

public final class PlayerBinding extends PlayerBindingBase {
    public long mDirtyFlags;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, slot 0 is the root, cast to PlayerView for the base.
        super(bindingComponent, root,
                (PlayerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.playerView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            // 0x1 is the only flag; hasPendingBindings reports true from construction until
            // executeBindings zeroes it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Any variable id is accepted and its value ignored.
        return true;
    }
}
