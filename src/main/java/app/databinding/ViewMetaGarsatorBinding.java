/*
 * Binds a card and its label to two variables: an enabled flag and a Garsator. Each setter stores
 * its value, sets its own dirty bit, reports the property change and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views those
 * bits touch. invalidateAll sets a separate bit that both view updates test, so the first pass
 * after construction writes every view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Garsator;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

/**
 * Binding for view_meta_garsator: a card whose label shows the keytalk's name; the card is marked
 * selected from the enabled flag.
 */
public final class ViewMetaGarsatorBinding extends BaseSwitchBinding {
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 4.
     */
    public long mDirtyFlags = -1L;

    public final MaterialCardView cardView;

    public final AppCompatTextView label;

    public ViewMetaGarsatorBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the card, which is also the root, and 1 is the label (binding_1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewMetaGarsatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.label = (AppCompatTextView) bindings[1];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because bit 4 alone is enough: both update masks in
            // executeBindings (5 and 6) include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 28 matches the enabled notification and 32 the view model one; any other id returns
        // false so the caller knows it was not taken.
        if (28 == variableId) {
            setEnabled((Boolean) variable);
        } else if (32 == variableId) {
            setViewModel((Garsator) variable);
        } else {
            return false;
        }
        return true;
    }

    public final void setEnabled(Boolean enabled) {
        // Stored before the dirty bit is set, so the rebind this triggers reads the new value.
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    public final void setViewModel(Garsator viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Garsator viewModel = this.viewModel;
        String viewModelName = null;
        // Mask 6 is the view model bit (2) or the full rebind bit (4); with a null view model the
        // name stays null and the label is given null text.
        if ((dirtyFlags & 6L) != 0 && viewModel != null) {
            viewModelName = viewModel.resolveName();
        }
        // Mask 5 is the enabled bit (1) or the full rebind bit. For example, setEnabled alone
        // leaves 1, so only the card's selected state is refreshed and the label is left as it
        // was.
        if ((dirtyFlags & 5L) != 0) {
            // A null flag counts as not selected.
            this.cardView.setSelected(ViewDataBinding.safeUnbox(this.enabled));
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
