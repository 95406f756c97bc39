/*
 * Abstract binding for a card with an image, a title and a subtitle, plus a public mItem field for
 * the current Reservation. It leaves setItem to a subclass, which decides how the item reaches the
 * three views. It registers no observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.Reservation;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public Reservation mItem;

  public ProfileCardBinding(Object _bindingComponent, View _root,
      ShapeableImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable Reservation item);
}
