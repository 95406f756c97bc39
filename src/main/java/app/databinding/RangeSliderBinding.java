/*
 * Abstract binding that keeps a range slider view and two text labels in final fields, and holds a
 * FilterViewModel that a concrete subclass stores through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;
import com.valrevo.staypia.ui.view.StaypiaRangeSliderView;

public abstract class RangeSliderBinding extends ViewDataBinding {

  public final StaypiaRangeSliderView rangeSlider;

  public final AppCompatTextView minLabel;

  public final AppCompatTextView maxLabel;
  protected FilterViewModel mViewModel;

  public RangeSliderBinding(Object _bindingComponent, View _root,
      StaypiaRangeSliderView rangeSlider, AppCompatTextView minLabel,
      AppCompatTextView maxLabel) {
    super(_bindingComponent, _root, 0);
    this.rangeSlider = rangeSlider;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
  }

  public abstract void setViewModel(FilterViewModel viewModel);

  /**
   * Returns mViewModel, which stays null until a subclass's setViewModel assigns it.
   */
  public FilterViewModel getViewModel() {
    return mViewModel;
  }
}
