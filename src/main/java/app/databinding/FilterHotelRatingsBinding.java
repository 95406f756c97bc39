/*
 * Wires six included rating-row bindings of the same partial layout under one container, plus a
 * title view, and keeps them bound together. The static tables tell mapBindings that slots 1 to 6
 * are includes and that slot 7 is the view with id tv_title. The constructor hands the six child
 * bindings to the superclass and registers each one as contained, so their changes reach
 * onFieldChange. The parent has no variables of its own. invalidateAll, hasPendingBindings and
 * executeBindings each fan out to all six children, and onFieldChange only records which child
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class FilterHotelRatingsBinding extends BaseFilterHotelRatingsBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public FilterHotelRatingsBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root at 0, six includes at 1 to 6, and the title at 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }

  private FilterHotelRatingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FilterBinding) bindings[6], (FilterBinding) bindings[5], (FilterBinding) bindings[2], (FilterBinding) bindings[4], (FilterBinding) bindings[3], (FilterBinding) bindings[1]);
    // Read from slot 7 but not kept in a field.
    final AppCompatTextView titleView = (AppCompatTextView) bindings[7];
    // setContainedBinding registers the child so its change notifications arrive in onFieldChange.
    // The null checks skip any include that mapBindings left null.
    if (this.ratingOne != null) {
      setContainedBinding(this.ratingOne);
    }
    if (this.ratingThree != null) {
      setContainedBinding(this.ratingThree);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.ratingFive != null) {
      setContainedBinding(this.ratingFive);
    }
    if (this.ratingFour != null) {
      setContainedBinding(this.ratingFour);
    }
    if (this.ratingTwo != null) {
      setContainedBinding(this.ratingTwo);
    }
    if (this.ratingSix != null) {
      setContainedBinding(this.ratingSix);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    includes = new ViewDataBinding.IncludedLayouts(8);
    // All six includes are attached under the root (index 0), one per binding slot 1 to 6, and
    // each is inflated from the same partial layout.
    includes.setIncludes(0, new String[] {"partial_filter_hotel_ratings", "partial_filter_hotel_ratings", "partial_filter_hotel_ratings", "partial_filter_hotel_ratings", "partial_filter_hotel_ratings", "partial_filter_hotel_ratings"},
     new int[] {1, 2, 3, 4, 5, 6},
     new int[] {R.layout.partial_filter_hotel_ratings, R.layout.partial_filter_hotel_ratings, R.layout.partial_filter_hotel_ratings, R.layout.partial_filter_hotel_ratings, R.layout.partial_filter_hotel_ratings, R.layout.partial_filter_hotel_ratings});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 7);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 64 is the parent's full-refresh bit; it sits above the six per-child bits 1 to 32.
        mDirtyFlags = 64;
    }
    // Each child is invalidated too, so the next pass rebinds all six rows and not just the
    // parent.
    ratingSix.invalidateAll();
    ratingFive.invalidateAll();
    ratingTwo.invalidateAll();
    ratingFour.invalidateAll();
    ratingThree.invalidateAll();
    ratingOne.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending if the parent has bits set or any child does. The first child found pending ends the
    // check.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (ratingSix.hasPendingBindings()) {
        return true;
    }
    if (ratingFive.hasPendingBindings()) {
        return true;
    }
    if (ratingTwo.hasPendingBindings()) {
        return true;
    }
    if (ratingFour.hasPendingBindings()) {
        return true;
    }
    if (ratingThree.hasPendingBindings()) {
        return true;
    }
    if (ratingOne.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variable is stored; any id is reported as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // The parent binds nothing itself. It clears its bits and then runs each child's pending
    // bindings.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(ratingSix);
    executeBindingsOn(ratingFive);
    executeBindingsOn(ratingTwo);
    executeBindingsOn(ratingFour);
    executeBindingsOn(ratingThree);
    executeBindingsOn(ratingOne);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local ids do not follow the row names: 0 is Six, 1 Five, 2 Three, 3 Two, 4 Four and 5
    // One. Each sets bit 1 << localFieldId. An unknown id returns false, so nothing is marked.
    switch (localFieldId) {
      case 0 :
        return onChangeRatingSix((FilterBinding) object, fieldId);
      case 1 :
        return onChangeRatingFive((FilterBinding) object, fieldId);
      case 2 :
        return onChangeRatingThree((FilterBinding) object, fieldId);
      case 3 :
        return onChangeRatingTwo((FilterBinding) object, fieldId);
      case 4 :
        return onChangeRatingFour((FilterBinding) object, fieldId);
      case 5 :
        return onChangeRatingOne((FilterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRatingSix(FilterBinding RatingSix, int fieldId) {
    // Only fieldId 0, the library's id for a change of the whole observable, marks the parent
    // dirty; other field ids are ignored.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    return true;
  }
  private boolean onChangeRatingFive(FilterBinding RatingFive, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 2;
    }
    return true;
  }
  private boolean onChangeRatingThree(FilterBinding RatingThree, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 4;
    }
    return true;
  }
  private boolean onChangeRatingTwo(FilterBinding RatingTwo, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 8;
    }
    return true;
  }
  private boolean onChangeRatingFour(FilterBinding RatingFour, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 16;
    }
    return true;
  }
  private boolean onChangeRatingOne(FilterBinding RatingOne, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 32;
    }
    return true;
  }
}
