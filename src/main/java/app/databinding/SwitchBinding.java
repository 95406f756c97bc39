package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Garsator;

/**
 * Base binding holding a flag and a Garsator. Subclasses receive both through the abstract setters.
 */
public abstract class SwitchBinding extends ViewDataBinding {

    public Boolean flag;

    public Garsator toggleItem;

    public SwitchBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setFlag(Boolean bool);

    public abstract void setToggleItem(Garsator garsator);
}
