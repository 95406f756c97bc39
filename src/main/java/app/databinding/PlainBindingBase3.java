/*
 * Declares an abstract binding with no views, variables or observable-field slots beyond the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase3 extends ViewDataBinding {
    public PlainBindingBase3(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
