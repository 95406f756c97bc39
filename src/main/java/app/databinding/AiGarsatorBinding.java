/*
 * Binds a list-header layout that has no data variables. The constructor locates seven views
 * through mapBindings, hands five of them to ListHeaderBinding and registers itself on the root
 * view. After that, the rebind cycle only tracks a single dirty bit. invalidateAll sets the bit
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;

public final class AiGarsatorBinding extends ListHeaderBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root ConstraintLayout,
   * which is why mapBindings is asked for seven slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.iv_ai_live, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_about, 3);
    sViewsWithIds.put(R.id.tv_more, 4);
    sViewsWithIds.put(R.id.iv_ai_garsator_list, 5);
    sViewsWithIds.put(R.id.rv_ai_garsator_list, 6);
  }

  public AiGarsatorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private AiGarsatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[1], (RecyclerView) bindings[6], (AppCompatTextView) bindings[4]);
    AppCompatTextView titleView = (AppCompatTextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last, so the dirty bit set here replaces the initial -1 and a rebind is requested only
    // once the views are in place.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id, and no state changes.
    boolean variableSet = true;
    return variableSet;
  }
}
