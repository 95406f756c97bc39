/*
 * Base binding for a layout whose only variable is a WishListEmptyFragment, kept in mItem for
 * subclasses to set through setItem; it holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.wishlist.ui.WishListEmptyFragment;

/**
 * Binding with one WishListEmptyFragment variable and no observable fields.
 */
public abstract class ItemBinding2 extends ViewDataBinding {

    public WishListEmptyFragment mItem;

    public ItemBinding2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(WishListEmptyFragment Item);
}
