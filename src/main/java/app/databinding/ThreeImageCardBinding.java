/*
 * Abstract holder exposing three image views and two labels of a card layout. It keeps no
 * variables and reserves 0 observable slots in ViewDataBinding, so subclasses have nothing to
 * register.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageCardBinding extends ViewDataBinding {

  public final AppCompatImageView imageFirst;

  public final AppCompatImageView imageSecond;

  public final AppCompatImageView imageThird;

  /**
   * There are only two labels for three images, so no third label can be reached through this
   * class.
   */
  public final AppCompatTextView labelFirst;

  public final AppCompatTextView labelSecond;

  public ThreeImageCardBinding(Object bindingComponent, View root,
      AppCompatImageView imageFirst, AppCompatImageView imageSecond, AppCompatImageView imageThird,
      AppCompatTextView labelFirst, AppCompatTextView labelSecond) {
    super(bindingComponent, root, 0);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

}
