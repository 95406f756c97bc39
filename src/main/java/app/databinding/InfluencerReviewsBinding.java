/*
 * Binds a home screen's RecyclerView to the review list LiveData exposed by a HomeViewModel. Three
 * dirty bits are used: 0x1 when the observed LiveData reports a change, 0x2 when a new view model
 * is set, and 0x4 on full invalidation. executeBindings re-reads viewModel.getReviews(), registers
 * that LiveData in slot 0 and hands its current value to ListBindingAdapter.setItems. Any one of
 * the three bits runs that whole path.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;


import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

import java.util.List;

public final class InfluencerReviewsBinding extends HomeFragmentBinding {

    /**
     * Maps the title view's id to slot 2, so mapBindings finds that view by id. The constructor
     * reads it but does not keep it.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reviews_from_influencers_title, 2);
    }

    public InfluencerReviewsBinding(DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // Collects 3 slots: 0 is the root ConstraintLayout, 1 the RecyclerView and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InfluencerReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the superclass recyclerView field that setItems fills.
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        final AppCompatTextView titleView = (AppCompatTextView) bindings[2];
        final ConstraintLayout bindingview = (ConstraintLayout) bindings[0];
        bindingview.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // fetched from the view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the bits to 4, which lies inside the 0x7 mask, so the first pass loads the list.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Slot 0 is the only observed field, the reviews LiveData registered in executeBindings.
        case 0 :
            return onChangeViewModelInfluencerReviews((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfluencerReviews(LiveData ViewModelInfluencerReviews, int fieldId) {
        // Field id 0 sets bit 0x1, and returning true reports the change. Any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 and notifies property 56, the same id that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelInfluencerReviews = null;
        HomeViewModel viewModel = this.viewModel;
        List viewModelInfluencerReviewsJavaUtilList = null;

        // The 0x7 mask covers all three bits, so a list change, a new view model or a full
        // invalidation each reload the list.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null, and that null is what gets
                // registered.
                if (viewModel != null) {
                    // read viewModel.influencerReviews
                    viewModelInfluencerReviews = viewModel.getReviews();
                }
                // Runs on every pass, so slot 0 always follows the LiveData of the current view
                // model.
                updateLiveDataRegistration(0, viewModelInfluencerReviews);


                // Example: a LiveData with no value set yet yields null here, and setItems
                // receives that null unchanged.
                if (viewModelInfluencerReviews != null) {
                    // read viewModel.influencerReviews.getValue()
                    viewModelInfluencerReviewsJavaUtilList = (List) viewModelInfluencerReviews.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ListBindingAdapter.setItems(this.recyclerView, viewModelInfluencerReviewsJavaUtilList, null);
        }
    }
}
