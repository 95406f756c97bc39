/*
 * Abstract holder for a layout with left, center and right image views. The 0 passed to the base
 * constructor means no observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final AppCompatImageView leftImage;

  public final AppCompatImageView centerImage;

  public final AppCompatImageView rightImage;

  public ThreeImageBinding(Object _bindingComponent, View _root,
      AppCompatImageView leftImage, AppCompatImageView centerImage,
      AppCompatImageView rightImage) {
    super(_bindingComponent, _root, 0);
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
  }
}
