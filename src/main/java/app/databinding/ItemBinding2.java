package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.item.ItemModel;

/**
 * Binding with one ItemModel variable and no observable fields.
 */
public abstract class ItemBinding2 extends ViewDataBinding {

    public ItemModel mItem;

    public ItemBinding2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItem(ItemModel Item);
}
