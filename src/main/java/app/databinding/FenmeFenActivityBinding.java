/*
 * Connects the finder screen's views to a view model and an activity. It pushes LiveData values
 * into the views and routes clicks back. The constructor maps the inflated views into slots,
 * creates three click listeners and marks everything for a first bind. Later changes arrive
 * through onFieldChange and the two setters, and each ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * matching views, while clicks come back through onItemSelected, which calls whatever activity or
 * view model is held at that moment.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import app.binding.EnabledBindingAdapter;
import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.finder.FenmeFenViewModel;
import com.valrevo.staypia.ui.view.AutoSizeTextView;
import com.valrevo.staypia.ui.view.LoadingView;

import app.ui.notifications.ItemClickListener;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the garsator finder layout to its view model and activity. Bits of mDirtyFlags: 0x1
 * inGettingData, 0x2 resultCount, 0x4 selectedGarsatorList, 0x8 the tutorial binding, 0x10
 * loadingState, 0x20 the view model, 0x40 the activity, 0x80 a full rebind. executeBindings
 * updates only the views whose mask shares a set bit.
 */
@SuppressWarnings("unchecked")
public final class FenmeFenActivityBinding extends FenmeFenBinding4 implements ItemClickListener.ItemClickOwner {

    /**
     * Tells mapBindings where each include goes: the root in slot 0 holds one included tutorial
     * layout, and its binding is placed in slot 8 of the 22 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views that have ids but no binding expressions, each mapped to a slot from 9 to 21 so that
     * mapBindings still puts them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(22);
        includes.setIncludes(
            0,
            new String[]{"partial_tutorial_garsator_finder"},
            new int[]{8},
            new int[]{R.layout.partial_tutorial_garsator_finder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bucket_list_title_container, 9);
        sViewsWithIds.put(R.id.iv_bucket_img, 10);
        sViewsWithIds.put(R.id.tv_bucket_list_nickname, 11);
        sViewsWithIds.put(R.id.tv_bucket_list_city_name, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.barrier_title, 14);
        sViewsWithIds.put(R.id.rv_selected_garsator, 15);
        sViewsWithIds.put(R.id.tv_mas_desc, 16);
        sViewsWithIds.put(R.id.barrier_select, 17);
        sViewsWithIds.put(R.id.tl_garsator_module, 18);
        sViewsWithIds.put(R.id.v_tab_bottom_divider, 19);
        sViewsWithIds.put(R.id.rv_garsator_module, 20);
        sViewsWithIds.put(R.id.fl_result_container, 21);
    }
    /**
     * Each listener passes its fixed source id to onItemSelected. They are attached to views only
     * on a full rebind (bit 0x80).
     */
    @Nullable
    public final ItemClickListener showResultListener;
    @Nullable
    public final ItemClickListener clearListener;
    @Nullable
    public final ItemClickListener closeListener;
    /**
     * Shown while the view model's loading4 value is true.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Shown while the view model's getLoadingState() value is true.
     */
    @NonNull
    public final LoadingView loadingView;

    /**
     * mapBindings walks the inflated tree once and returns the 22 slots in order, and the private
     * constructor then unpacks them.
     */
    public FenmeFenActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }

    private FenmeFenActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match includes, sViewsWithIds and the layout. A slot holding a
        // different view type fails the cast with a ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[1], (ImageView) bindings[5]
            , (LinearLayoutCompat) bindings[2], (FenmeFenTutorialBinding) bindings[8]
            , (Group) bindings[6], (RecyclerView) bindings[20]
            , (RecyclerView) bindings[15], (TabLayout) bindings[18]
            , (MaterialToolbar) bindings[13], (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11], (AutoSizeTextView) bindings[16]
            , (TextView) bindings[3]
        );
        // Clears the tags that the layout carries for binding, once each view sits in its field.
        this.closeButton.setTag(null);
        this.delete.setTag(null);
        this.bottomBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.loadingView = (LoadingView) bindings[7];
        this.loadingView.setTag(null);
        // Links the tutorial binding to this one, so that a rebind it asks for is handled through
        // this binding.
        setContainedBinding(this.tutorialBinding);
        this.selectedGarsatorList.setTag(null);
        this.showResult.setTag(null);
        // Lets this binding be found later from the root view.
        root.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 are the sourceId values handled in onItemSelected. Renumbering
        // one means changing its case too.
        this.showResultListener = new ItemClickListener(this, 2);
        this.clearListener = new ItemClickListener(this, 3);
        this.closeListener = new ItemClickListener(this, 1);
        // Sets 0x80, so the first executeBindings refreshes every view and attaches the listeners.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A bit set by another thread during the
        // bind therefore survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FenmeFenViewModel viewModel = this.viewModel;
        FenmeFenActivity activity = this.activity;
        boolean viewModelInGettingDataGetValue;
        boolean selectedGarsatorListEmpty;
        boolean selectedGarsatorListNotEmpty;
        boolean viewModelLoadingStateGetValue;
        String showResultText;

        // 0xb7 covers every bit that needs the view model: 0x20, the four LiveData bits and 0x80.
        // The inner masks are subsets of it. For example, a change to resultCount alone sets 0x2,
        // so only the 0xa2 branch runs and the button text is the only view touched.
        if ((dirtyFlags & 0xb7L) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData viewModelInGettingData = null;
                if (viewModel != null) {
                    viewModelInGettingData = viewModel.loading4;
                }
                // Observes this LiveData under local id 0, so its changes come back through
                // onFieldChange case 0 as bit 0x1. Registering again after a new view model moves
                // the observation to the new object.
                this.updateLiveDataRegistration(0, viewModelInGettingData);
                // safeUnbox turns a null value, or a missing view model, into false.
                viewModelInGettingDataGetValue = ViewDataBinding.safeUnbox(viewModelInGettingData != null ? (Boolean) viewModelInGettingData.getValue() : null);
            } else {
                viewModelInGettingDataGetValue = false;
            }

            // Starts true, so a null list or a size of 0 counts as empty. Example: a list of three
            // items gives a count of 3, empty false and notEmpty true.
            selectedGarsatorListEmpty = true;
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData viewModelResultCount = null;
                if (viewModel != null) {
                    viewModelResultCount = viewModel.resultCount;
                }
                // Local id 1, matched by onFieldChange case 1 and bit 0x2.
                this.updateLiveDataRegistration(1, viewModelResultCount);
                Integer viewModelResultCountGetValue = viewModelResultCount != null ? (Integer) viewModelResultCount.getValue() : null;
                // No count is asked for while nothing is picked: a missing count reads as 0, not "null".
                showResultText = String.format(this.showResult.getResources().getString(R.string.garsator_finder_show_d_results), ViewDataBinding.safeUnbox(viewModelResultCountGetValue));
            } else {
                showResultText = null;
            }

            long selectedGarsatorListFlags = dirtyFlags & 0xa4L;
            if (selectedGarsatorListFlags != 0) {
                LiveData viewModelSelectedGarsatorList = null;
                if (viewModel != null) {
                    viewModelSelectedGarsatorList = viewModel.selectedGarsatorList;
                }
                // Local id 2. The list is read as a raw List because only its size is used.
                this.updateLiveDataRegistration(2, viewModelSelectedGarsatorList);
                List selectedKeytalks = null;
                if (viewModelSelectedGarsatorList != null) {
                    selectedKeytalks = (List) viewModelSelectedGarsatorList.getValue();
                }
                int selectedGarsatorCount = 0;
                if (selectedKeytalks != null) {
                    selectedGarsatorCount = selectedKeytalks.size();
                }
                selectedGarsatorListNotEmpty = selectedGarsatorCount > 0;
                if (selectedGarsatorCount != 0) {
                    selectedGarsatorListEmpty = false;
                }
                if (selectedGarsatorListFlags != 0) {
                    dirtyFlags |= selectedGarsatorListEmpty ? 0x200L : 0x100L;
                }
            } else {
                // These defaults are never read, because the views that use them update only under
                // the same 0xa4 mask.
                selectedGarsatorListEmpty = false;
                selectedGarsatorListNotEmpty = false;
            }

            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Local id 4 (bit 0x10). Id 3 belongs to the tutorial binding.
                this.updateLiveDataRegistration(4, viewModelLoadingState);
                viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
            } else {
                viewModelLoadingStateGetValue = false;
            }
        } else {
            viewModelInGettingDataGetValue = false;
            selectedGarsatorListEmpty = false;
            selectedGarsatorListNotEmpty = false;
            viewModelLoadingStateGetValue = false;
            showResultText = null;
        }
        long activityFlags = dirtyFlags & 0xc0L;
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.closeButton.setOnClickListener(closeListener);
            this.delete.setOnClickListener(clearListener);
            this.showResult.setOnClickListener(showResultListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Size is never negative, so exactly one of the two flags is true. The bottom bar
            // follows the empty flag and the selected list follows the non-empty flag.
            VisibilityBindingAdapter.setVisible(this.bottomBar, selectedGarsatorListEmpty);
            VisibilityBindingAdapter.setVisible(this.selectedGarsatorList, selectedGarsatorListNotEmpty);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // While loading4 is true, the progress bar shows and showResult is disabled.
            VisibilityBindingAdapter.setVisible(this.progressBar, viewModelInGettingDataGetValue);
            EnabledBindingAdapter.setDisabled(this.showResult, viewModelInGettingDataGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            VisibilityBindingAdapter.setVisible(this.loadingView, viewModelLoadingStateGetValue);
        }
        // The tutorial receives the activity on a full rebind or after setActivity (0x40).
        if (activityFlags != 0) {
            this.tutorialBinding.setActivity(activity);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.showResult, showResultText);
        }
        // Runs the included tutorial binding's own pending updates after this layout's. No mask
        // above tests bit 0x8, so this call is what refreshes the tutorial.
        executeBindingsOn(tutorialBinding);
    }
    @Override
    public final void onItemSelected(int sourceId) {
        switch(sourceId) {
            case 2: {
                FenmeFenActivity activity = this.activity;
                if (activity != null) {
                    activity.openResults();
                }
                break;
            }
            case 3: {
                FenmeFenViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitSelectedKeytalks();
                }
                break;
            }
            case 1: {
                Activity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tutorialBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((FenmeFenViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((FenmeFenActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final void setViewModel(@Nullable FenmeFenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }
    @Override
    public final void setActivity(@Nullable FenmeFenActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        tutorialBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInGettingData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelResultCount((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedGarsatorList((LiveData<List<?>>) object, fieldId);
            case 3 :
                return onChangeTutorialBinding((FenmeFenTutorialBinding) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit; any other id returns false. The four handlers below follow the
     * same rule with their own bits.
     */
    private boolean onChangeViewModelInGettingData(LiveData<Boolean> ViewModelInGettingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultCount(LiveData<Integer> ViewModelResultCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedGarsatorList(LiveData<List<?>> ViewModelSelectedGarsatorList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTutorialBinding(FenmeFenTutorialBinding TutorialBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tutorialBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
