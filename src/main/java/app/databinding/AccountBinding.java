/*
 * Binds the account screen's tab layout and loading view to two Boolean LiveData values from an
 * AccountStateViewModel. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, re-registers the LiveData they cover
 * and applies only the affected values. A change inside either LiveData comes back through
 * onFieldChange, which sets that LiveData's own bit so the next pass updates just its view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.AccountStateViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.yourpage.account.AccountActivity;
import com.valrevo.staypia.ui.view.LoadingView;
import app.binding.VisibilityBindingAdapter;
import app.binding.EnabledBindingAdapter;

public final class AccountBinding extends AccountBindingBase {
    /**
     * Puts the toolbar and fragment container into slots 3 and 4 of the array mapBindings fills;
     * slots 0 to 2 hold the root, the tab layout and the loading view.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LoadingView loadingView;
    /**
     * Bits: 0x1 means the enabled LiveData changed, 0x2 the loading LiveData changed, 0x4 a new
     * view model and 0x10 full invalidation. The starting -1 makes hasPendingBindings true before
     * the first pass.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fl_fragments_container, 4);
    }

    public AccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, AccountBinding.sViewsWithIds));
    }

    private AccountBinding(DataBindingComponent bindingComponent, View root, final Object[] objects) {
        // Slots 4, 1 and 3 go to the base as the fragment container, tab layout and toolbar. A
        // view of another type at any slot makes its cast throw here, during construction.
        super(bindingComponent, root, (FrameLayout) objects[4], (TabLayout) objects[1], (MaterialToolbar) objects[3]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) objects[0]).setTag((Object) null);
        this.loadingView = (LoadingView) objects[2];
        this.loadingView.setTag((Object) null);
        this.tlAccount.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(AccountStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new view model re-reads and re-registers both LiveData
            // values.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AccountStateViewModel viewModel = this.mViewModel;
        boolean loadingVisible = false;
        boolean tabsEnabled;
        if ((mDirtyFlags & 0x17L) != 0x0L) {
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                LiveData<Boolean> enabled;
                if (viewModel != null) {
                    enabled = viewModel.getEnabled();
                }
                else {
                    enabled = null;
                }
                // Local id 0 ties this LiveData to the 0x1 branch of onFieldChange.
                this.updateLiveDataRegistration(0, enabled);
                // safeUnbox gives false when the view model, the LiveData or its value is null.
                tabsEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            }
            else {
                // Reached only when the loading bit is the one set. This false is never applied,
                // since the 0x15 check below fails too.
                tabsEnabled = false;
            }
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                LiveData<Boolean> isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.getLoading();
                }
                this.updateLiveDataRegistration(1, isLoading);
                loadingVisible = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            }
        }
        else {
            tabsEnabled = false;
        }
        // Example: after only the loading LiveData changes the flags are 0x2, so visibility
        // updates here and the tab layout below is left alone.
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            VisibilityBindingAdapter.setVisible(this.loadingView, loadingVisible);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            EnabledBindingAdapter.setEnabled(this.tlAccount, tabsEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Local id 0 (enabled) sets 0x1 and local id 1 (loading) sets 0x2, each only when fieldId
        // is 0; any other local id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, final Object variableValue) {
        boolean handled = true;
        // 58 matches the id setViewModel announces; unknown ids return false.
        if (58 == variableId) {
            this.setViewModel((AccountStateViewModel) variableValue);
        }
        else if (1 == variableId) {
            final AccountActivity accountActivity = (AccountActivity) variableValue;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setActivity() {
    }
}
