/*
 * Binds two integer values of an age-selector card to its title and subtitle texts. Each setter
 * stores its value, sets its own dirty bit (1 for firstValue, 2 for secondValue) and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and rewrites only the
 * texts those bits touch. Bit 4 marks a full refresh; invalidateAll sets it at construction, so
 * the first pass fills both texts.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

public final class AgeSelectorBinding extends DiscountCardBinding {
  /**
   * Maps the card's view id to binding slot 3, so mapBindings finds the card by id; the views in
   * slots 0 to 2 have their tags cleared in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public AgeSelectorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private AgeSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialCardView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_age_selector, 3);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 4 is the full-refresh bit. It falls inside both masks 5 and 6 in executeBindings, so
        // both texts are rebuilt.
        mDirtyFlags = 4;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 6 and 3 are the variable ids for firstValue and secondValue. Any other id returns false, so
    // the caller knows the value was not taken.
    if (6 == variableId) {
      setFirstValue((Integer) variable);
    }
    else if (3 == variableId) {
      setSecondValue((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFirstValue(Integer FirstValue) {
    this.firstValue = FirstValue;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void setSecondValue(Integer SecondValue) {
    this.secondValue = SecondValue;
    synchronized(this) {
        mDirtyFlags |= 2;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Flags are copied and cleared in one locked step. A setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        mDirtyFlags = 0;
    }
    String viewSubtitleResourcesGetStringRoomsAndGuestsChildDAgeFirstValueType = null;
    String viewSubtitleResourcesGetStringRoomsAndGuestsDSecondValueType = null;
    Integer firstValue = this.firstValue;
    Integer secondValue = this.secondValue;
    // Mask 5 is the firstValue bit plus the full bit. Example: after only setFirstValue the flags
    // are 1, so 1 & 5 = 1 runs this branch, while 1 & 6 = 0 leaves the title untouched.
    long dirtyFlagsOrZeroIfReused = (dirtyFlags & 5);
    if (dirtyFlagsOrZeroIfReused != 0) {
      // read firstValue + 1
      int childNumber = ViewDataBinding.safeUnbox(firstValue) + 1;
      // safeUnbox turns a null firstValue into 0, so the shown child number is firstValue plus
      // one: null or 0 gives 1, and 2 gives 3.
      viewSubtitleResourcesGetStringRoomsAndGuestsChildDAgeFirstValueType = String.format(subtitleView.getResources().getString(R.string.rooms_and_guests_child_d_age), Integer.valueOf(childNumber));
    }
    dirtyFlagsOrZeroIfReused = (dirtyFlags & 6);
    if (dirtyFlagsOrZeroIfReused != 0) {
      viewSubtitleResourcesGetStringRoomsAndGuestsDSecondValueType = String.format(titleView.getResources().getString(R.string.rooms_and_guests_d), secondValue);
    }
    // dirtyFlagsOrZeroIfReused now holds the mask-6 result, so the title is set only when
    // secondValue or the full bit changed.
    if (dirtyFlagsOrZeroIfReused != 0) {
      TextViewBindingAdapter.setText(this.titleView, viewSubtitleResourcesGetStringRoomsAndGuestsDSecondValueType);
    }
    if ((dirtyFlags & 5) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, viewSubtitleResourcesGetStringRoomsAndGuestsChildDAgeFirstValueType);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
