/*
 * Concrete binding whose root view is itself the FragmentContainerView handed to the base class.
 * It declares no variables, so binding reduces to one dirty bit that invalidateAll sets and
 * executeBindings clears. hasPendingBindings simply reports whether that bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public final class FragmentContainerBinding2 extends FragmentContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; the root is the only mapped view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  public long mDirtyFlags = -1L;

  public FragmentContainerBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is enough, since the root container is the only bound view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentContainerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.fragment.app.FragmentContainerView) bindings[0]
    );
    // Resets the container's tag after mapBindings has read it.
    this.fragmentContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty so the first scheduled pass runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Returns true for any variable id without storing the value.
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
    // Clearing the flag is the whole pass, so a rebind here never changes a view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
