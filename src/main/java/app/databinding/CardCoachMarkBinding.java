/*
 * Binds the coach-mark card layout, which has no variables or expressions. mapBindings locates
 * three views, and the image at slot 2 is handed to the IconBinding base. The rest of the class
 * only tracks a single dirty flag, so data binding's rebind cycle can run once and then report
 * that nothing is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valrevo.staypia.R;

public final class CardCoachMarkBinding extends IconBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set. The constructor's invalidateAll() replaces it with 1, and
   * executeBindings() resets it to 0.
   */
  public long mDirtyFlags = -1l;

  static {
    // Slot 1 is located by mapBindings but not kept in a field; only slot 2 reaches the base
    // class.
    sViewsWithIds.put(R.id.cv_search_bar_coach_mark, 1);
    sViewsWithIds.put(R.id.iv_coach_mark_touch, 2);
  }

  public CardCoachMarkBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CardCoachMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * 1 is the only flag, and with nothing to rebind executeBindings() only clears it.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
