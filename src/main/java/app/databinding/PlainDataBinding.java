/*
 * Base binding for a layout that exposes no views and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainDataBinding extends ViewDataBinding {
   public PlainDataBinding(Object _bindingComponent, View _root) {
      super(_bindingComponent, _root, 0);
   }
}
