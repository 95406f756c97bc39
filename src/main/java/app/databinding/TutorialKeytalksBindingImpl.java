/*
 * Shows one of four tutorial views according to the runtime type of a RankingAnimationState. Reset
 * shows the discover-your-taste view, Pending the loading dim, RealTimeRankingAnimation the
 * real-time ranking view and Completed the scroll-up view. setViewModel stores the state, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits; when either bit is set, it recomputes all four visibilities and pushes the garsator of a
 * real-time state to its view.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valrevo.staypia.ui.view.tutorial.TutorialLoadingDimView;
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorDiscoverYourTasteTutorialView;
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorRealTimeRankingTutorialView;
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorScrollUpTutorialView;

import app.garsator.main.RankingAnimationState;
import app.garsator.main.RankingAnimationState.RealTimeRankingAnimation;

public final class TutorialKeytalksBindingImpl extends CaldaFenBinding {

    /**
     * Bits: 0x1 state changed, 0x2 full invalidation; executeBindings adds 0x8 for a real-time
     * state and 0x4 for any other.
     */
    public long mDirtyFlags = -1L;
    // Short names for three of the base class's tutorial views.
    private final GarsatorDiscoverYourTasteTutorialView discoverYourTasteView = discoverYourTasteTutorialView;
    private final GarsatorRealTimeRankingTutorialView realTimeRankingView = realTimeRankingTutorialView;
    private final GarsatorScrollUpTutorialView scrollUpView = scrollUpTutorialView;

    public TutorialKeytalksBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Four slots from the roots array, with no includes and no id table; each tutorial view
        // carries a binding tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, null));
    }

    private TutorialKeytalksBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the discover view, 0 the dim view, 1
        // the real-time view and 2 the scroll-up view.
        super(bindingComponent, roots[0]
            , (GarsatorDiscoverYourTasteTutorialView) bindings[3]
            , (TutorialLoadingDimView) bindings[0]
            , (GarsatorRealTimeRankingTutorialView) bindings[1]
            , (GarsatorScrollUpTutorialView) bindings[2]
            );
        this.discoverYourTasteView.setTag(null);
        this.loadingDimView.setTag(null);
        this.realTimeRankingView.setTag(null);
        this.scrollUpView.setTag(null);
        // Tags each root in the array with this binding, so the binding can be found from any of
        // them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 47 is the same id setViewModel passes to notifyPropertyChanged; other ids return
        // false.
        if (47 == variableId) {
            setViewModel((RankingAnimationState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(RankingAnimationState ViewModel) {
        // Stored in the base class's viewModel field, which executeBindings reads.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RankingAnimationState viewModel = this.viewModel;
        // Mask 0x3: the state changed or the whole binding was invalidated.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        boolean viewModelIsRealTimeRankingAnimation = false;
        boolean viewModelIsCompleted;
        boolean viewModelIsReset;
        boolean viewModelIsPending;

        // instanceof is false for null, so a null state hides all four views.
        if (viewModelDirtyFlags != 0L) {
                    // read viewModel instanceof RankingAnimationState.Completed
                    viewModelIsCompleted = viewModel instanceof RankingAnimationState.Completed;
                    // read viewModel instanceof RankingAnimationState.RealTimeRankingAnimation
                    viewModelIsRealTimeRankingAnimation = viewModel instanceof RealTimeRankingAnimation;
                    // read viewModel instanceof RankingAnimationState.Reset
                    viewModelIsReset = viewModel instanceof RankingAnimationState.Reset;
                    // read viewModel instanceof RankingAnimationState.Pending
                    viewModelIsPending = viewModel instanceof RankingAnimationState.Pending;
                // 0x8 allows the cast below; 0x4 marks any other state.
                if(viewModelDirtyFlags != 0L) {
                    if(viewModelIsRealTimeRankingAnimation) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        } else {
            viewModelIsCompleted = false;
            viewModelIsReset = false;
            viewModelIsPending = false;
        }
        RealTimeRankingAnimation viewModelAsRealTimeRankingAnimation = null;
        // The cast happens only when 0x8 was set, which follows the successful instanceof check
        // above, so the cast matches the type just tested.
        RealTimeRankingAnimation castViewModel = ((dirtyFlags & 0x8L) != 0L && viewModel != null) ? (RealTimeRankingAnimation) viewModel : null;
        long bindDirtyFlags = dirtyFlags & 0x3L;
        if (bindDirtyFlags != 0L && viewModelIsRealTimeRankingAnimation) {
            viewModelAsRealTimeRankingAnimation = castViewModel;
        }

        if (bindDirtyFlags != 0L) {
                // Example: a Pending state gives true only for the dim view, so it alone is
                // visible and the other three are hidden.
                VisibilityBindingAdapter.setVisible(this.discoverYourTasteView, viewModelIsReset);
                VisibilityBindingAdapter.setVisible(this.loadingDimView, viewModelIsPending);
                GarsatorRealTimeRankingTutorialView realTimeRankingView = this.realTimeRankingView;
                // garsator is pushed only for the real-time state. In any other state the view
                // keeps its last garsator while hidden.
                if (viewModelAsRealTimeRankingAnimation != null) {
                    realTimeRankingView.setGarsator(viewModelAsRealTimeRankingAnimation.getGarsator());
                }
                // Visibility is set after the garsator, so the view already holds its data when
                // shown.
                VisibilityBindingAdapter.setVisible(this.realTimeRankingView, viewModelIsRealTimeRankingAnimation);
                VisibilityBindingAdapter.setVisible(this.scrollUpView, viewModelIsCompleted);
        }
    }
}
