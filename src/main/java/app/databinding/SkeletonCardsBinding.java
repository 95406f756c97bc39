/*
 * Binds a shimmer layout that holds ten skeleton cards and takes no variables. The constructor
 * maps the root ShimmerFrameLayout and the ten cards by id into an eleven-slot array, keeps the
 * cards only as locals, and registers itself on the root view. Its dirty-flag cycle uses the
 * single bit 0x1: invalidateAll() sets it, and executeBindings() clears it without writing to any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

public final class SkeletonCardsBinding extends PlainDataBinding {

  public static final SparseIntArray viewIds;

  static {
    // Each card id maps to the slot with the same number, 1 to 10, which is why mapBindings is
    // asked for 11 slots with the root at 0.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.cv_skeleton_1, 1);
    viewIds.put(R.id.cv_skeleton_2, 2);
    viewIds.put(R.id.cv_skeleton_3, 3);
    viewIds.put(R.id.cv_skeleton_4, 4);
    viewIds.put(R.id.cv_skeleton_5, 5);
    viewIds.put(R.id.cv_skeleton_6, 6);
    viewIds.put(R.id.cv_skeleton_7, 7);
    viewIds.put(R.id.cv_skeleton_8, 8);
    viewIds.put(R.id.cv_skeleton_9, 9);
    viewIds.put(R.id.cv_skeleton_10, 10);
  }

  public long dirtyFlags = -1L;

  public SkeletonCardsBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, SkeletonCardsBinding.viewIds));
  }

  private SkeletonCardsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view);
    final MaterialCardView cvSkeleton1 = (MaterialCardView) bindings[1];
    final MaterialCardView cvSkeleton10 = (MaterialCardView) bindings[10];
    final MaterialCardView cvSkeleton2 = (MaterialCardView) bindings[2];
    final MaterialCardView cvSkeleton3 = (MaterialCardView) bindings[3];
    final MaterialCardView cvSkeleton4 = (MaterialCardView) bindings[4];
    final MaterialCardView cvSkeleton5 = (MaterialCardView) bindings[5];
    final MaterialCardView cvSkeleton6 = (MaterialCardView) bindings[6];
    final MaterialCardView cvSkeleton7 = (MaterialCardView) bindings[7];
    final MaterialCardView cvSkeleton8 = (MaterialCardView) bindings[8];
    final MaterialCardView cvSkeleton9 = (MaterialCardView) bindings[9];

    ((ShimmerFrameLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable as accepted while ignoring its value, so callers never get a
    // rejection from this binding.
    return true;
  }

}
