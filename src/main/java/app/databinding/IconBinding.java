/*
 * Abstract binding holding a single image view named icon, and registering no observable field
 * slots with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  public IconBinding(Object _bindingComponent, View _root, AppCompatImageView icon) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }
}
