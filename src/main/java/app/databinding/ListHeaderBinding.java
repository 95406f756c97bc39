/*
 * Abstract binding that keeps five header views in final fields: three image views, a RecyclerView
 * and a title text view. It declares no variables and reserves zero observed-field slots. It only
 * gives typed access to views a concrete subclass supplies from the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleView;

  public ListHeaderBinding(Object _bindingComponent, View _root,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      AppCompatImageView thirdIcon, RecyclerView recyclerView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, 0);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
