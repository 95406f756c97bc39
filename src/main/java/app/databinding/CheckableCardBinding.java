/*
 * Binds a checkable card layout that has more than one root view. The constructor finds the card
 * and its checked text, hands both to the parent binding, tags every root and schedules a first
 * pass. No variable is read or stored, so each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

public final class CheckableCardBinding extends SelectableCardBinding {

    /**
     * Starts at -1, with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1;

    public CheckableCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings scans all the roots for 2 views: index 0 is the card and index 1 is the
        // checked text.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }

    private CheckableCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, java.lang.Object[] bindings) {
        super(bindingComponent, roots[0], (com.google.android.material.card.MaterialCardView) bindings[0],
                (android.widget.CheckedTextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.checkedText.setTag(null);
        // The layout has several roots, so each root is tagged instead of a single root view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set, though nothing is stored and nothing reads it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
