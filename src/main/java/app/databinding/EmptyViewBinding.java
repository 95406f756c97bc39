/*
 * Abstract binding base that adds no view fields or variables and registers no local observable
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
    public EmptyViewBinding(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }
}
