package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of WishlistEmptyBinding: the empty wish-list screen's two layout variables, item and
 * fragment, both filled with the screen's fragment (F). No observable-field slots.
 */
public abstract class WishlistEmptyBindingBase<F extends Fragment> extends ViewDataBinding {
    protected F item;
    protected F fragment;

    protected WishlistEmptyBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public F getItem() {
        return item;
    }

    public abstract void setItem(F item);

    public F getFragment() {
        return fragment;
    }

    public void setFragment(F fragment) {
        this.fragment = fragment;
    }
}
