/*
 * Abstract binding base with no view fields, no variables and no local observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }
}
