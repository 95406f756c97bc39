/*
 * Binds a layout that holds a ViewPager2 and an IndicatorView but declares no variables. It only
 * hands the views found in the root to the superclass fields. It keeps the dirty-flag bookkeeping
 * that the binding lifecycle calls into.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.IndicatorView;

public final class IndicatorPagerBinding2 extends IndicatorPagerBinding {

  /**
   * Maps the view ids to binding indices 1 and 2, so mapBindings finds both views by id without
   * binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.vp_view_pager, 1);
    sViewsWithIds.put(R.id.cv_indicator_view, 2);
  }

  public IndicatorPagerBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots: index 0 is the root ConstraintLayout, 1 the ViewPager2 and 2 the IndicatorView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private IndicatorPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (IndicatorView) bindings[2], (ViewPager2) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // There are no expressions to evaluate, so a pass only clears the flag, and hasPendingBindings
    // then returns false.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true;
          }
          return false;
      }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // 0x1 is the only bit this binding uses, meaning a rebind is pending.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing, because this binding has no variables.
        return true;
  }
}
