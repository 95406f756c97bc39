/*
 * Binds a FenmeFenState to three tutorial overlays that share one or more root views. Calls to
 * setViewModel and setActivity record dirty bits and schedule a rebind. executeBindings then
 * snapshots the bits and picks a state branch. It shows exactly one overlay for the Fetching,
 * PickYourTaste or Empty states and hides all three for any other state or null. Only the overlay
 * matching the state receives per-state data.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.finder.FenmeFenState;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.view.tutorial.TutorialLoadingDimView;
import com.valrevo.staypia.ui.view.tutorial.finder.FinderDiscoverResultTutorialView;
import com.valrevo.staypia.ui.view.tutorial.finder.FinderPickYourTasteTutorialView;

public final class FinderTutorialBinding extends FenmeFenTutorialBinding  {

    /**
     * The layout has several roots, so mapBindings walks them all into 3 slots, with no included
     * layouts and no id map.
     */
    public FinderTutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }
    /**
     * Slot order is not field order: slot 2 is the discover-result view, slot 0 the dim view and
     * slot 1 the pick-your-taste view.
     */
    private FinderTutorialBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (FinderDiscoverResultTutorialView) bindings[2]
            , (TutorialLoadingDimView) bindings[0]
            , (FinderPickYourTasteTutorialView) bindings[1]
            );
        // The tags only served to find these views during mapping, so they are cleared before the
        // roots receive the binding tag.
        discoverResultTutorial.setTag(null);
        this.loadingDimView.setTag(null);
        pickYourTasteTutorial.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is inside both masks that executeBindings tests, 0x5 and 0x6, so one pass
                // after this reruns every branch.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 47 and 1 are accepted. Any other id returns false and leaves both variables
        // unchanged.
        if (47 == variableId) {
            setViewModel((FenmeFenState) variable);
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
    public void setViewModel(@Nullable FenmeFenState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    @Override
    public void setActivity(@Nullable FenmeFenActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during this pass marks
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FenmeFenState viewModel = this.viewModel;
        FenmeFenActivity activity = this.activity;
        boolean viewModelFetching;
        boolean viewModelPickYourTaste = false;
        boolean viewModelPreparing;

        // 0x5 means the view model changed or a full rebind is pending. The instanceof tests give
        // false for null, so a null state hides all three overlays.
        if ((dirtyFlags & 0x5L) != 0) {
                viewModelFetching = viewModel instanceof FenmeFenState.Fetching;
                viewModelPickYourTaste = viewModel instanceof FenmeFenState.PickYourTaste;
                viewModelPreparing = viewModel instanceof FenmeFenState.Empty;
            // 0x40 or 0x20 records whether the state is Fetching. 0x10 or 0x8 below records
            // whether it is PickYourTaste. These branch bits exist only in the local copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelFetching) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelPickYourTaste) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            viewModelFetching = false;
            viewModelPreparing = false;
        }
        FenmeFenState.PickYourTaste viewModelPickYourTasteState;
        // The downcast happens only when the PickYourTaste bit is set. For example, after
        // setViewModel with a Fetching.Loading state, the flags go 0x1, then 0x41, then 0x49, so
        // this gives null and only the Fetching cast below succeeds.
        if ((dirtyFlags & 0x10L) != 0 && viewModel != null) {
            viewModelPickYourTasteState = (FenmeFenState.PickYourTaste) viewModel;
        }
        else {
            viewModelPickYourTasteState = null;
        }
        FenmeFenState.Fetching viewModelFetchingState = (dirtyFlags & 0x40L) != 0 && viewModel != null ? (FenmeFenState.Fetching) viewModel : null;

        // Outside a view-model pass, both substates are forced to null, so nothing below pushes
        // stale data.
        if ((dirtyFlags & 0x5L) != 0) {
            viewModelPickYourTasteState = (viewModelPickYourTaste) ? viewModelPickYourTasteState : null;
            viewModelFetchingState = (viewModelFetching) ? viewModelFetchingState : null;
        }
        else {
            viewModelFetchingState = null;
            viewModelPickYourTasteState = null;
        }
        // Runs when the activity changed or on a full rebind. A null activity is not pushed, so
        // the view keeps any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                this.discoverResultTutorial.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModelFetchingState != null) {
                // A Fetching subtype that is neither Success nor Loading pushes nothing, but the
                // view is still made visible below.
                if (viewModelFetchingState instanceof FenmeFenState.Fetching.Success) {
                    this.discoverResultTutorial.setSuccessState((FenmeFenState.Fetching.Success) viewModelFetchingState);
                }
                else if (viewModelFetchingState instanceof FenmeFenState.Fetching.Loading) {
                    this.discoverResultTutorial.setLoadingState((FenmeFenState.Fetching.Loading) viewModelFetchingState);
                }
            }
            VisibilityBindingAdapter.setVisible(this.discoverResultTutorial, viewModelFetching);
            // The dim view is shown only for the Empty state.
            VisibilityBindingAdapter.setVisible(this.loadingDimView, viewModelPreparing);
            // The garsator is pushed only in PickYourTaste. While hidden, the view keeps the last
            // one.
            if (viewModelPickYourTasteState != null) {
                this.pickYourTasteTutorial.setGarsator(viewModelPickYourTasteState.getGarsator());
            }
            VisibilityBindingAdapter.setVisible(this.pickYourTasteTutorial, viewModelPickYourTaste);
        }
    }
    // bit 0: viewModel, bit 1: activity, bit 2: full rebind; higher bits are per-pass branch flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
