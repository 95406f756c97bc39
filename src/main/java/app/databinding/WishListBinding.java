/*
 * Binding for a wish-list screen that shows a LoadingView while the view model's loading LiveData
 * holds true. setViewModel sets one dirty bit and a change in the observed LiveData sets another;
 * both schedule a rebind. executeBindings then re-registers the observer on the current LiveData
 * and turns its value into the loading view's visibility. The toolbar and fragment container are
 * only located and handed to the base class.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;
import com.valrevo.staypia.ui.view.LoadingView;

import ui.base.BaseViewModel;

public final class WishListBinding extends WishListActivityBinding  {

    /**
     * Only the toolbar (slot 2) and fragment container (slot 3) are found by id. The root (slot 0)
     * and the loading view (slot 1) are found through their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fcv_view_container, 3);
    }
    public final LoadingView mboundView1;

    public WishListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover the root, the loading view and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private WishListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FragmentContainerView) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The loading view is kept here rather than in the base class, because only this binding
        // uses it.
        this.mboundView1 = (LoadingView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit, inside the 0x7 mask below.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered in executeBindings. Any other slot
        // reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoading((LiveData) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 marks the LiveData value as changed. Returning true makes the base
                    // class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 58 is accepted; any other id returns false.
        if (58 == variableId) {
            setViewModel((WishListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WishListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks a new view model. Its loading LiveData is looked up and registered on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read as a BaseViewModel because getLoading is the only member used.
        BaseViewModel viewModel = this.viewModel;
        boolean safeUnboxViewModelLoadingValue = false;

        // 0x7 covers a LiveData change, a new view model and a full rebind, so any of them
        // recomputes visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            else {
                viewModelLoading = null;
            }
            // Moves observer slot 0 to the current LiveData, or drops it when null, so a replaced
            // view model's loading changes no longer trigger rebinds.
            updateLiveDataRegistration(0, viewModelLoading);
            // safeUnbox turns null into false. For example, with no view model, or a LiveData
            // holding null, the loading view is hidden; with a value of true it is shown.
            safeUnboxViewModelLoadingValue = safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            VisibilityBindingAdapter.setVisible(this.mboundView1, safeUnboxViewModelLoadingValue);
        }
    }
    // bit 0: viewModel.loading, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
