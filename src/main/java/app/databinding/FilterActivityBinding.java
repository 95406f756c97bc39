/*
 * Abstract binding for a filter screen that exposes reset and apply buttons, an option list and a
 * toolbar as final references set once in the constructor. A FilterViewModel and a FilterActivity
 * sit in protected fields that callers read through the getters, and implementations of the
 * abstract setters are where they get assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.ui.search_result.filter.FilterActivity;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;

public abstract class FilterActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Nothing in this class assigns it, so getViewModel returns whatever an implementation of
   * setViewModel last stored, or null.
   */
  protected FilterViewModel viewModel;

  public FilterViewModel getViewModel() {

      return viewModel;

  }

  protected FilterActivity activity;

  public FilterActivity getActivity() {

      return activity;

  }

  public FilterActivityBinding(Object _bindingComponent, View _root,
      MaterialButton resetButton, MaterialButton applyButton, RecyclerView optionList,
      MaterialToolbar toolbar) {
    // Reserves two observable-field slots, where most holders in this package pass zero.
    super(_bindingComponent, _root, 2);
    this.resetButton = resetButton;
    this.applyButton = applyButton;
    this.optionList = optionList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  public abstract void setActivity(@Nullable FilterActivity activity);
}
