/*
 * Abstract binding that holds one Area in mItem, set through a subclass's setItem and returned
 * unchanged by getItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Area;

public abstract class ItemBinding extends ViewDataBinding {
  public Area mItem;

  public ItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setItem(Area item);

  public Area getItem() {
    return mItem;
  }
}
