/*
 * Abstract binding that exposes one FrameLayout container and leaves the argument-less setHandler
 * for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {

  public final FrameLayout container;

  public FrameBinding2(Object _bindingComponent, View _root,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  public abstract void setHandler();
}
