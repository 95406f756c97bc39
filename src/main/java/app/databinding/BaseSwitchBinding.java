/*
 * Abstract binding base that declares zero observable fields and holds two public variables: an
 * enabled flag and a Garsator viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Garsator;

public abstract class BaseSwitchBinding extends ViewDataBinding {
    public BaseSwitchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public Boolean enabled;

    public Garsator viewModel;
}
