/*
 * Binds a layout whose root is itself a RecyclerView and which has no variables. The constructor
 * takes the single mapped view as rvSearchResult. executeBindings only clears the bit set by
 * invalidateAll, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;

public final class RecyclerBindingImpl extends RecyclerBinding {
  public long mDirtyFlags = -1;

  public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root, so the root view itself is cast to RecyclerView.
    super(bindingComponent, root, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.rvSearchResult.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    // No variable is stored; any id is reported as accepted.
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
