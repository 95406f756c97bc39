/*
 * Binds a bucket-list layout to a BucketListViewModel: it maps the inflated views, feeds the
 * view-model's items LiveData into the pager and turns clicks on two images into view-model state.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * bits are set. An included loading layout is bound as a child binding, so invalidation, pending
 * checks, lifecycle owner and execution are all forwarded to it.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

import app.main.bucketlist.PlaceSelection;
import app.misc.ConsumableValue;
import app.ui.notifications.ItemClickListener;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;

import java.util.List;

public final class BucketListBinding3 extends BucketListBinding2 implements ItemClickListener.ItemClickOwner {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 (the root) contains the included dialog_loading layout, whose binding lands in slot
    // 6.
    sIncludes.setIncludes(0, new String[] {"dialog_loading"}, new int[] {6}, new int[] {R.layout.dialog_loading});
    sViewsWithIds.put(R.id.needs_button, 4);
    sViewsWithIds.put(R.id.wants_button, 5);
  }
  @Nullable
  public final ItemClickListener mCallback2;
  @Nullable
  public final ItemClickListener mCallback1;

  public BucketListBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Slots: root at 0, the three bound views at 1 to 3, the two buttons at 4 and 5 and the
    // included progress bar at 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BucketListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[3] , (AppCompatImageView) bindings[2] , (ViewPager2) bindings[1], (ConstraintLayout) bindings[0], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (LoadingViewBinding) bindings[6] );
    // Registering the included binding as contained makes its rebind requests go through this
    // binding.
    setContainedBinding(this.progressBar);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.pager.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ItemClickListener(this, 2);
    mCallback1 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough for a full bind because every mask tested in executeBindings
        // includes 0x4.
        mDirtyFlags = 0x4L;
    }
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 58 is accepted; any other id returns false and leaves the variable unset.
    if (58 == variableId) {
        setViewModel((BucketListViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable BucketListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelItems((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(LiveData ViewModelItems, int fieldId) {
    // LiveData changes arrive with fieldId 0; returning true makes the library schedule a rebind,
    // and any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    List viewModelItemsValue = null;
    LiveData viewModelItems = null;
    BucketListViewModel viewModel = this.viewModel;

    // 0x7 covers items, viewModel and invalidate-all. Example: setViewModel sets 0x2, so this
    // block re-reads items, moves the observer from the old LiveData to the new one (dropping it
    // when the view-model is null) and later hands the pager the current list.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
        updateLiveDataRegistration(0, viewModelItems);

        if (viewModelItems != null) {
            // read viewModel.items.getValue()
            viewModelItemsValue = (List) viewModelItems.getValue();
        }
    }
    // Click listeners are attached only on a full invalidate; they dispatch through onItemSelected
    // and read viewModel at click time, so a new view-model needs no re-attachment.
    if ((dirtyFlags & 0x4L) != 0) {

        this.firstImage.setOnClickListener(mCallback2);
        this.secondImage.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null view-model or an unset LiveData reaches the adapter as a null list.
        ListBindingAdapter.setItems(this.pager, viewModelItemsValue);
    }
    executeBindingsOn(progressBar);
  }

  @Override
  public final void onItemSelected(int position) {
        boolean viewModelNotNull1 = false;
        BucketListViewModel viewModel2 = null;
        boolean viewModelNotNull3 = false;
        // Position 1 comes from mCallback1 on secondImage and posts a HotelsSelection into
        // hotelsState; position 2 comes from mCallback2 on firstImage and posts a
        // BucketListSelection into bucketListState. Without a view-model, or for any other
        // position, nothing happens.
        viewModelNotNull1 = ((position == 1))?(viewModel) != (null):false;
        viewModelNotNull3 = ((position == 2))?(viewModel) != (null):false;
        switch(position) {
            case 1: {
                if(viewModelNotNull1) {
                    viewModel2 = viewModel;
                    viewModel2.hotelsState.setValue(new ConsumableValue<>(PlaceSelection.HotelsSelection.INSTANCE));
                }
                break;
            }
            case 2: {
                if(viewModelNotNull3) {
                    viewModel2 = viewModel;
                    viewModel2.bucketListState.setValue(new ConsumableValue<>(PlaceSelection.BucketListSelection.INSTANCE));
                }
                break;
            }
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
  flag mapping end*/
}
