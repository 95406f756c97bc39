/*
 * Concrete binding for a FrameLayout root holding one LoadingView. With no variables, it only maps
 * the two views and keeps one dirty bit, set by invalidateAll and cleared by executeBindings,
 * which is what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.LoadingView;

public final class LoadingViewBinding2 extends LoadingViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The loading view is found by id into slot 1; slot 0 is the root FrameLayout.
    sViewsWithIds.put(R.id.cv_loading, 1);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public LoadingViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, one for the root and one for the id-mapped loading view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LoadingViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LoadingView) bindings[1]
    );
    ((FrameLayout) bindings[0]).setTag(null);
    // Registers this binding on the root under the dataBinding tag id, so the view can be traced
    // back to it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Setting the single bit keeps hasPendingBindings true until executeBindings runs.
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
    // Accepts any variable id as set without storing a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change is ever reported.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
