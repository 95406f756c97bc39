/*
 * Concrete binding that shows one String variable in the text view it inherits from
 * TextItemBinding. The constructor maps the inflated views into an array, clears their binding
 * tags and calls invalidateAll. setText or setVariable then sets dirty bit 0x1 and requests a
 * rebind. executeBindings copies the stored text to the view when bit 0x1 or 0x2 is pending.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.valrevo.staypia.R;

public final class ExclamationMessageBinding extends TextItemBinding {

    /**
     * Views without binding expressions are found by id: index 2 and index 3. The root (0) and the
     * text view (1) are found by their binding tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        ExclamationMessageBinding.viewIdMap.put(R.id.iv_exclamation_mark, 2);
        ExclamationMessageBinding.viewIdMap.put(R.id.iv_mas_body, 3);
    }

    public long dirtyFlags;

    public ExclamationMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks root and fills an array of 4 views, using tags for bound views and
        // viewIdMap for the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, ExclamationMessageBinding.viewIdMap));
    }

    private ExclamationMessageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        // -1 marks every bit dirty, but invalidateAll below narrows it to 2.
        this.dirtyFlags = -1L;
        final AppCompatImageView exclamationMark = (AppCompatImageView) bindings[2];
        final AppCompatImageView messageBody = (AppCompatImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the data-binding library
        // look this instance up from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a setter on another thread sets bits for the next
        // pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.text;
        // Bit 0x1 comes from setText and 0x2 from invalidateAll. Right after construction the
        // flags are 2, and 2 & 3 = 2, so the current text, possibly still null, is applied.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so a pending 0x1 is absorbed into 0x2, which
            // triggers the same update.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable slots are registered, so no field change needs handling.
        return false;
    }

    @Override
    public final void setText(final String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Any other id returns false. A non-String value throws ClassCastException at the cast.
        if (13 == variableId) {
            this.setText((String) value);
            return true;
        }
        return false;
    }
}
