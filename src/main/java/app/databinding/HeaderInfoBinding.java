/*
 * Declares six view references, set once in the constructor: two image views, a LinearLayout and
 * three text views. A protected IxdeVoResult is read through getInfo, and implementations of the
 * abstract setInfo are where it gets assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.IxdeVoResult;

/**
 * Abstract holder for a header row with two icons, a container and three texts, bound to a
 * IxdeVoResult.
 */
public abstract class HeaderInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  protected IxdeVoResult info;

  /**
   * Returns the last stored info, or null if none was set.
   */
  public IxdeVoResult getInfo() {

      return info;

  }

  public HeaderInfoBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, LinearLayout container,
      TextView titleText, TextView subtitleText, TextView valueText) {
    // Zero observable-field slots, so the info object is read as a plain value and changes inside
    // it are not watched.
    super(_bindingComponent, _root, 0);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setInfo(@Nullable IxdeVoResult info);
}
