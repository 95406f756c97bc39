/*
 * Abstract binding that exposes a range slider and min and max text views. A nullable
 * FilterViewModel is kept in a protected field, read through getViewModel and assigned by
 * implementations of the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;
import com.valrevo.staypia.ui.view.StaypiaRangeSliderView;

public abstract class RangeFilterBinding extends ViewDataBinding {
  @NonNull
  public final StaypiaRangeSliderView rangeSlider;

  @NonNull
  public final AppCompatTextView minText;

  @NonNull
  public final AppCompatTextView maxText;

  public RangeFilterBinding(Object _bindingComponent, View _root,
      StaypiaRangeSliderView rangeSlider, AppCompatTextView minText, AppCompatTextView maxText) {
    // Reserves no observable-field slots, so nothing in the view model is observed by this base.
    super(_bindingComponent, _root, 0);
    this.rangeSlider = rangeSlider;
    this.minText = minText;
    this.maxText = maxText;
  }

  @Nullable
  protected FilterViewModel mViewModel;

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);
}
