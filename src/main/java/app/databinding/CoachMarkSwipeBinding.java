/*
 * Concrete binding for a layout with a ConstraintLayout root and one image view. It declares no
 * variables, so its only work is mapping the views and tracking a single dirty bit, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class CoachMarkSwipeBinding extends ImageOnlyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The image view is located by id into slot 1 of the array that mapBindings fills, and slot 0
    // holds the root.
    sViewsWithIds.put(R.id.iv_coach_mark_swipe, 1);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public CoachMarkSwipeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for two slots, one for the root and one for the id-mapped image view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CoachMarkSwipeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatImageView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding tag id, so the binding can be looked
    // up from the view.
    root.setTag(R.id.dataBinding, this);
    // Starts dirty so the first scheduled rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit and stands for a full invalidation.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the dirty bits, so hasPendingBindings turns false; no view property is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
