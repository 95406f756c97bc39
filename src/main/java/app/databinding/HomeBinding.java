/*
 * Concrete binding for the main screen: a constraint layout with a bottom navigation bar, a
 * fragment container and four included coach-mark layouts. Only one value is bound: the view
 * model's isTransparent LiveData chooses the bottom bar's background drawable. A change reaches
 * the bar through setViewModel (bit 32), through the LiveData observed as local field 4 (bit 16),
 * or through invalidateAll (bit 64). executeBindings recomputes the background when any of these
 * three bits is set. Each included binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.MainViewModel;

public final class HomeBinding extends MainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots: slot 0 is the root, slot 1 the bottom bar, slots 2 to 5 the included
        // coach-mark layouts, and slot 6 the fragment container, which is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{
                        "partial_home_coach_mark_touch",
                        "partial_home_coach_mark_swipe",
                        "partial_keytals_main_coach_mark",
                        "partial_bucket_list_coach_mark"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.partial_home_coach_mark_touch,
                        R.layout.partial_home_coach_mark_swipe,
                        R.layout.partial_keytals_main_coach_mark,
                        R.layout.partial_bucket_list_coach_mark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container_view, 6);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps the four included bindings as tabSearch, tabTrips, tabWishlist and
        // tabProfile, and every lifecycle method below walks all four.
        super(bindingComponent, root, (BottomNavigationView) bindings[1], (ConstraintLayout) bindings[0],
                (FragmentContainerView) bindings[6], (BucketListTutorialBindingBase) bindings[5],
                (ImageOnlyBinding) bindings[3], (IconBinding) bindings[2],
                (CaldaFenBinding) bindings[4]);
        this.mDirtyFlags = -1L;
        this.bottomNavigation.setTag(null);
        this.contentLayout.setTag(null);
        // Makes each included binding a child of this one so it rebinds within this binding's
        // passes.
        setContainedBinding(this.tabSearch);
        setContainedBinding(this.tabTrips);
        setContainedBinding(this.tabWishlist);
        setContainedBinding(this.tabProfile);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 64 alone. Because 64 falls inside mask 112, the next
            // executeBindings recomputes the background.
            this.mDirtyFlags = 64L;
        }
        tabWishlist.invalidateAll();
        tabTrips.invalidateAll();
        tabProfile.invalidateAll();
        tabSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding report true, even when this
        // binding's own flags are 0.
        if (tabWishlist.hasPendingBindings()) {
            return true;
        }
        if (tabTrips.hasPendingBindings()) {
            return true;
        }
        if (tabProfile.hasPendingBindings()) {
            return true;
        }
        if (tabSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 belong to the included bindings and id 4 to the isTransparent
        // LiveData. Each handler ORs in its own bit (1, 2, 4, 8 or 16) and returns true only when
        // fieldId is 0. Bits 1 to 8 fall outside mask 112, so they leave the background untouched.
        switch (localFieldId) {
            case 0: {
                return onChangeSwipeCoach((ImageOnlyBinding) object, fieldId);
            }
            case 1: {
                return onChangeBucketListCoach((BucketListTutorialBindingBase) object, fieldId);
            }
            case 2: {
                return onChangeTouchCoach((IconBinding) object, fieldId);
            }
            case 3: {
                return onChangeKeytalksCoach((CaldaFenBinding) object, fieldId);
            }
            case 4: {
                return onChangeViewModelIsTransparent((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    // Field id 0 means the whole observable changed.
    private boolean onChangeSwipeCoach(ImageOnlyBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeBucketListCoach(BucketListTutorialBindingBase binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeTouchCoach(IconBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeKeytalksCoach(CaldaFenBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelIsTransparent(androidx.lifecycle.LiveData<Boolean> isTransparent,
                                                   int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives each included binding the same owner so that any LiveData they observe follows the
        // same lifecycle. LiveData updates are only delivered once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        tabWishlist.setLifecycleOwner(lifecycleOwner);
        tabTrips.setLifecycleOwner(lifecycleOwner);
        tabProfile.setLifecycleOwner(lifecycleOwner);
        tabSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        // Notifies property id 58, the same id setVariable accepts for the view model.
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        boolean viewModelIsTransparentGetValue = false;
        Drawable drawable8 = null;
        Boolean viewModelIsTransparentGet = null;
        Drawable drawable3 = null;

        // Mask 112 is 16 (isTransparent changed) plus 32 (view model set) plus 64 (invalidateAll).
        // For example, a fresh invalidateAll gives 64 & 112 = 64, so the drawable is resolved.
        if ((dirtyFlags & 112L) != 0) {
            androidx.lifecycle.LiveData<Boolean> viewModelIsTransparent0 = null;
            if (viewModel != null) {
                viewModelIsTransparent0 = viewModel.isTransparent;
            }
            // Re-registers the observer under local field 4 on the current LiveData, or clears it
            // when that is null. Switching view models therefore stops updates from the old one.
            updateLiveDataRegistration(4, viewModelIsTransparent0);

            if (viewModelIsTransparent0 != null) {
                viewModelIsTransparentGet = viewModelIsTransparent0.getValue();
            }
            // A null view model, a null LiveData or a null value all unbox to false, which selects
            // the opaque background.
            viewModelIsTransparentGetValue = ViewDataBinding.safeUnbox(viewModelIsTransparentGet);
            if ((dirtyFlags & 112L) != 0) {
                if (viewModelIsTransparentGetValue) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if (viewModelIsTransparentGetValue) {
                drawable3 = AppCompatResources
                        .getDrawable(bottomNavigation.getContext(), R.drawable.bg_bottom_navigation_view_transparent);
            } else {
                drawable3 = AppCompatResources
                        .getDrawable(bottomNavigation.getContext(), R.drawable.bg_bottom_navigation_view);
            }
            drawable8 = drawable3;
        }

        // Uses the same mask as the computation above, so the background is only set when
        // drawable8 was just resolved.
        if ((dirtyFlags & 112L) != 0) {
            this.bottomNavigation.setBackground(drawable8);
        }
        // Runs each included binding's pending work after this binding's own views have been
        // updated.
        executeBindingsOn(this.tabWishlist);
        executeBindingsOn(this.tabTrips);
        executeBindingsOn(this.tabProfile);
        executeBindingsOn(this.tabSearch);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean viewModelSet = true;
        // Routes id 58 through setViewModel so the dirty bit, the notification and the rebind
        // request all happen.
        if (58 == variableId) {
            setViewModel((MainViewModel) object);
        } else {
            viewModelSet = false;
        }
        return viewModelSet;
    }
}
