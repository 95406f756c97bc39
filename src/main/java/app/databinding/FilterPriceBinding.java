/*
 * Binds the price section of a filter screen. It locates a range slider and two text views, and on
 * a full rebind writes a localized per-night price label followed by a colon into minLabel. Only
 * the 0x4 bit drives a view update. setViewModel stores the view model without marking anything
 * dirty or requesting a rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;
import com.valrevo.staypia.ui.view.StaypiaRangeSliderView;

import app.model.Price;

public final class FilterPriceBinding extends RangeSliderBinding {

  /**
   * Maps the value text and the slider to slots 2 and 3 of the four-slot bindings array. Slot 0 is
   * the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // 0x4 requests a full rebind
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tv_value, 2);
    sViewsWithIds.put(R.id.range_slider, 3);
  }

  public FilterPriceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FilterPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (StaypiaRangeSliderView) bindings[3], (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.minLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Written once per full rebind, since executeBindings reads no variable. For example, a
    // resource string "X" is shown as "X:".
    if ((dirtyFlags & 0x4L) != 0L) {
      TextViewBindingAdapter.setText(this.minLabel, this.minLabel.getResources().getString(R.string.filter_price_per_night) + ":");
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for ids 58 and 12 and false for any other. The casts throw ClassCastException
    // on a mismatched value.
    if (58 == variableId) {
      FilterViewModel viewModel = (FilterViewModel) variable;
    } else {
      if (12 != variableId) {
        return false;
      }
      Price item = (Price) variable;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setViewModel(FilterViewModel viewModel) { this.mViewModel = viewModel; }
}
