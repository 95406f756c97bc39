/*
 * Abstract holder that exposes the one image view of its layout. It passes 0 to the base
 * constructor, so no observable fields are registered through it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final AppCompatImageView imageView;

  public ImageOnlyBinding2(Object _bindingComponent, View _root,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
