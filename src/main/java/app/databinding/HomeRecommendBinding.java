/*
 * Binds a HomeViewModel's recommendations LiveData to a RecyclerView through
 * ListBindingAdapter.setItems. setViewModel sets bit 0x2, a LiveData change reported to
 * onFieldChange sets 0x1, and invalidateAll sets 0x4. executeBindings takes these bits under a
 * lock and re-registers slot 0 on the current LiveData. When any bit in 0x7 is pending, it then
 * pushes the LiveData's value to the list. The title text view is only located by id and receives
 * no data here.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;


import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

import java.util.List;

public final class HomeRecommendBinding extends HomeBinding5 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the title is found by id, at index 2. The root (0) and the RecyclerView (1) are
        // found by binding tags.
        HomeRecommendBinding.viewIdMap.put(R.id.tv_recommend_city_title, 2);
    }

    public long dirtyFlags;

    public HomeRecommendBinding(final DataBindingComponent bindingComponent, final View root) {
        // 3 is the bindings array size: root, list and title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, HomeRecommendBinding.viewIdMap));
    }

    private HomeRecommendBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HomeViewModel viewModel = this.viewModel;
        // Every bit this class sets lies in 0x7, so any pending change rebinds the list. After
        // construction the flags are 4, and 4 & 7 = 4.
        final long hotelsFlags = dirtyFlags & 0x7L;
        List hotels = null;
        if (hotelsFlags != 0L) {
            LiveData hotelsLiveData;
            if (viewModel != null) {
                hotelsLiveData = viewModel.getRecommendations();
            } else {
                hotelsLiveData = null;
            }
            // Re-registering slot 0 each pass moves the observer to the current view model's
            // LiveData, or drops it when there is none. Later value changes then arrive in
            // onFieldChange case 0.
            this.updateLiveDataRegistration(0, hotelsLiveData);
            if (hotelsLiveData != null) {
                // A null LiveData or an unset value leaves hotels null, and that null is passed to
                // setItems as is.
                hotels = (List) hotelsLiveData.getValue();
            }
        }
        if (hotelsFlags != 0L) {
            ListBindingAdapter.setItems(this.recyclerView, hotels, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending 0x1 or 0x2; 0x4 alone still matches the 0x7 mask, so nothing is
            // skipped.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final LiveData hotelsLiveData = (LiveData) object;
                // Only fieldId 0, a change of the whole value, marks the list dirty.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding to schedule a rebind.
                return true;
            }
        }
    }

    @Override
    public final void setViewModel(final HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 56 is the variable id that setVariable maps to this setter.
        this.notifyPropertyChanged(56);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (56 == variableId) {
            this.setViewModel((HomeViewModel) value);
            return true;
        }
        return false;
    }
}
