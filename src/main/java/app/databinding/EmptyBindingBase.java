/*
 * Abstract binding base with no view fields or variables, reserving zero local observable slots in
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
    public EmptyBindingBase(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }
}
