/*
 * Keeps the main screen's loading view in step with the view model's loading-state LiveData, and
 * turns a click on the browse chip into the start of a search. Setters and the LiveData callback
 * set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those bits
 * under the lock and reapplies only the parts they touch. The chip's listener is attached once, on
 * the initial pass, and sends clicks to onItemSelected, which uses whichever presenter was set
 * last.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import ui.base.BaseViewModel;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel;
import com.valrevo.staypia.ui.view.LoadingView;
import app.garsator.main.GarsatorMainFragment;
import app.ui.notifications.ItemClickListener;
import app.util.ClickHelper;

/**
 * Binds the garsator main layout. The loading view follows the view model's loading state, and the
 * chip click starts the garsator finder through the presenter.
 */
public final class GarsatorMainBinding2 extends GarsatorMainBinding implements ItemClickListener.ItemClickOwner {

    /**
     * These views have layout ids but no binding expression. Each maps to its slot in the
     * six-slot bindings array; slot 0 is the root, 1 the chip and 2 the loading view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.tutorial_scenario, 5);
    }
    public final LoadingView mboundView2;
    /**
     * Built in the constructor with this binding as owner and id 1; onItemSelected ignores the id
     * it receives.
     */
    public final ItemClickListener clickHelper_1_browseWindow;

    public GarsatorMainBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5, so the highest index in sViewsWithIds fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private GarsatorMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Chip) bindings[1]
            , (RecyclerView) bindings[4]
            , (LoadingView) bindings[2]
            , (View) bindings[5]
            );
        this.browseWindow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Must exist before the first executeBindings, which attaches it to the chip.
        this.clickHelper_1_browseWindow = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial bit 0x8. Both masks used in
                // executeBindings include 0x8, so the first pass applies everything.
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 19 is the presenter and 58 the view model. Any other id returns false, which tells
        // the caller that this layout has no such variable.
        if (19 == variableId) {
            setPresenter((GarsatorMainFragment) variable);
        }
        else if (58 == variableId) {
            setViewModel((GarsatorMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(GarsatorMainFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so setting a presenter updates no
            // view. The presenter is read only when the chip is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public final void setViewModel(GarsatorMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData ViewModelLoadingState, int fieldId) {
        // field id 0 means any property of the observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together under the lock. A setter that runs during the
            // pass then sets bits for the next pass instead of losing them.
            mDirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        // 0xd is 0x1 (LiveData value) plus 0x4 (new view model) plus 0x8 (initial pass). For
        // example, after setViewModel dirtyFlags is 0x4, and 0xd & 0x4 = 0x4, so the LiveData is
        // fetched and read again.
        long loadingStateFlags = 0xdL & dirtyFlags;
        boolean viewModelLoadingStateBoolean = false;

        if (loadingStateFlags != 0L) {
                LiveData viewModelLoadingState;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                } else {
                    viewModelLoadingState = null;
                }
                // Registers the current LiveData in local field slot 0 in place of any earlier
                // one, so its changes arrive through onFieldChange case 0. A null view model
                // passes null here.
                updateLiveDataRegistration(0, viewModelLoadingState);

                // safeUnbox turns a missing LiveData or a null value into false, so setVisible
                // receives false until a true value arrives.
                viewModelLoadingStateBoolean = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Runs only on the initial pass, because the listener object stays the same for the
            // binding's lifetime.
            ClickHelper.setClickListener(this.browseWindow, 0L, clickHelper_1_browseWindow);
        }
        if (loadingStateFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.mboundView2, viewModelLoadingStateBoolean);
        }
    }

    @Override
    public final void onItemSelected(int flag) {
        // Read once into a local, so the null check and every later use act on the same presenter.
        // With no presenter set, a click does nothing.
        GarsatorMainFragment presenter = this.presenter;
        if (presenter != null) {
                // The label is fetched before prepareSearch and then passed to the second tracker
                // call.
                String searchLabel = presenter.getString(R.string.garsator_main_keytalks_search);
                presenter.prepareSearch();
                MyTracker.Keytalks.INSTANCE.click_main_garsator_search();
                MyTrackerAdjust.Keytalks.INSTANCE.aj_pick_click(searchLabel);
                FenmeFenActivity.Companion companion = FenmeFenActivity.Companion;
                Context context = presenter.requireContext();
                // Opens the finder with the default type. The next step posts endSearch on the
                // chip to run 300 ms later.
                companion.start(context, FenmeFenActivity.FinderType.Default.INSTANCE);
                ((GarsatorMainBinding) presenter.getBinding()).browseWindow.postDelayed(presenter::endSearch, 300L);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll, which runs after this
     * initializer, replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
