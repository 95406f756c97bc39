/*
 * Declares the three view references as final and public so callers can reach them directly. The
 * item field is public and mutable, and its setter is left abstract for implementations.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.SearchResultItem;

import com.valrevo.staypia.ui.view.GarsatorView;

/**
 * Abstract holder for a garsator view, a list and a title, bound to one SearchResultItem.Content.
 */
public abstract class GarsatorListBinding extends ViewDataBinding {
  @NonNull
  public final GarsatorView garsatorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  public SearchResultItem.Content item;

  public GarsatorListBinding(Object _bindingComponent, View _root,
      GarsatorView garsatorView, RecyclerView list, AppCompatTextView titleText) {
    // Passes zero observable-field slots, so no field inside the item can be observed through this
    // binding.
    super(_bindingComponent, _root, 0);
    this.garsatorView = garsatorView;
    this.list = list;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable SearchResultItem.Content item);
}
