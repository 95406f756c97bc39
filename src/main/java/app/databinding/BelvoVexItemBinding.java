/*
 * Binds a TrendCity item and a count to a clickable city card and forwards clicks to a
 * BelvoVexViewModel. Setters store the value, set a dirty bit (1 view model, 2 count, 4 item) and
 * request a rebind. executeBindings clears the bits and updates only the affected views; bit 8 is
 * the full refresh, and it also attaches the click listener. The view model is not read while
 * binding. Instead, onItemSelected reads it and the current item at click time, through the
 * ItemClickListener built in the constructor.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kotlin.jvm.internal.Intrinsics;
import app.model.TrendCity;
import app.ui.notifications.ItemClickListener;
import app.binding.VisibilityBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

import java.util.Objects;

public final class BelvoVexItemBinding extends BelvoVexBinding implements ItemClickListener.ItemClickOwner {
  public final ConstraintLayout rootView;

  /**
   * Built with id 1 and this binding as its owner, so a click on the root view comes back to
   * onItemSelected.
   */
  public final ItemClickListener clickCallback;

  public long mDirtyFlags = -1;

  public BelvoVexItemBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so all four slots come from tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private BelvoVexItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (MaterialCardView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.card.setTag(null);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll, so the first executeBindings attaches a non-null listener.
    this.clickCallback = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 8 is the full-refresh bit. It falls inside both masks 10 and 12 and the bit-8 check, so
        // the first pass sets every view and the click listener.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (58 == variableId) {
      setViewModel((BelvoVexViewModel) variable);
    }
    else if (23 == variableId) {
      setCount((Integer) variable);
    }
    else if (12 == variableId) {
      setItem((TrendCity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 1 has no mask in executeBindings, so setting the view model changes no view; the model is
   * only read in onItemSelected.
   */
  @Override
  public final void setViewModel(BelvoVexViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public final void setCount(Integer Count) {
    this.count = Count;
    synchronized(this) {
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void setItem(TrendCity Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Integer count = this.count;
    TrendCity item = this.item;
    boolean itemHighlighted = false;
    long countDirtyFlags = (dirtyFlags & 10);
    String trendCityTitle = null;
    // Mask 10 is the count bit 2 plus the full bit. A null count yields null text.
    String countToStringString = countDirtyFlags != 0 && count != null ? count.toString() : null;
    long itemDirtyFlags = (dirtyFlags & 12);
    // With a null item the title stays null and itemHighlighted stays false, so setVisible
    // receives false.
    if (itemDirtyFlags != 0 && item != null) {
      trendCityTitle = item.getCityName();
      itemHighlighted = item.isNew();
    }
    if (itemDirtyFlags != 0) {
      VisibilityBindingAdapter.setVisible(card, itemHighlighted);
      TextViewBindingAdapter.setText(titleText, trendCityTitle);
    }
    // Runs only on a full refresh; later item or count changes do not reattach the listener.
    if ((dirtyFlags & 8) != 0) {
      this.rootView.setOnClickListener(clickCallback);
    }
    if (countDirtyFlags != 0) {
      TextViewBindingAdapter.setText(subtitleText, countToStringString);
    }
  }

  @Override
  public final void onItemSelected(int _id) {
    final BelvoVexViewModel viewModel = this.viewModel;
    final TrendCity item = this.item;
    boolean viewModelJavaLangObjectNull = false;
    // Without a view model the click is dropped.
    viewModelJavaLangObjectNull = viewModel != null;
    if (viewModelJavaLangObjectNull) {
      Objects.requireNonNull(viewModel);
      // Throws when the item is null, so a click with a view model bound but no item set fails
      // here instead of emitting null.
      Intrinsics.checkNotNull(item, "trendCity");
      viewModel.getNavigationEvents().onNext(item);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
