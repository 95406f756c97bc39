/*
 * Binds one recommended-city card: the item's city name goes into the text view, and a tap on the
 * card sends that item to the view model's navigation events. Each setter stores its value, ORs
 * its dirty bit, notifies the property id and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views that depend on them. The click path
 * reads mViewModel and mItem at tap time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

import app.model.RecommendedContinentCity;
import app.ui.notifications.ItemClickListener;

public final class BelvoVexItemBinding2 extends BelvoVexBinding2 implements ItemClickListener.ItemClickOwner {

  // 0x1 viewModel, 0x2 item, 0x4 full rebind
  public long mDirtyFlags = -1L;
  public final MaterialCardView mboundView0;
  public final AppCompatTextView mboundView1;
  /**
   * The single click callback, with id 1. onItemSelected does not look at the id.
   */
  public final ItemClickListener mCallback1;

  public BelvoVexItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private BelvoVexItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback1 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void setViewModel(BelvoVexViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public final void onItemSelected(int index) {
    BelvoVexViewModel viewModel = mViewModel;
    RecommendedContinentCity item = mItem;
    // Without a view model the tap is dropped. A null item is still forwarded when a view model is
    // set.
    if (viewModel != null) {
      viewModel.getNavigationEvents().onNext(item);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    java.lang.String itemCityName = null;
    RecommendedContinentCity item = mItem;
    // Nonzero when the item (0x2) changed or a full rebind (0x4) is pending. A view-model change
    // alone (0x1) updates no view.
    long itemFlags = 0x6L & dirtyFlags;
    if (itemFlags != 0L && item != null) {
        itemCityName = item.getCityName();
    }
    // Attached only on a full rebind, since mCallback1 is final and never changes after
    // construction.
    if ((dirtyFlags & 0x4L) != 0L) {
        this.mboundView0.setOnClickListener(mCallback1);
    }
    if (itemFlags != 0L) {
        TextViewBindingAdapter.setText(this.mboundView1, itemCityName);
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
    boolean variableSet = true;
    // Id 58 routes to the view model and id 12 to the item. Any other id returns false, and a
    // value of the wrong type throws ClassCastException on the cast.
    if (58 == variableId) {
      setViewModel((BelvoVexViewModel) variable);
    }
    else if (12 == variableId) {
      setItem((RecommendedContinentCity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(RecommendedContinentCity Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
