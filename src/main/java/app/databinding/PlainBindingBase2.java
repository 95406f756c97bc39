/*
 * Minimal abstract binding base that declares no views or variables and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase2 extends ViewDataBinding{

    public PlainBindingBase2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
