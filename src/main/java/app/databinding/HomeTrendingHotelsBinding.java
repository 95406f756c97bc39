/*
 * Shows the trending hotels of a HomeViewModel: a title built from the country name, and a
 * RecyclerView filled with that country's hotel list. setViewModel, or a change in the
 * trendingHotels LiveData, sets a dirty bit and leads to a rebind, and executeBindings then reads
 * the current HotelOfCountry and pushes it to both views. Dirty bits are 0x1 for trendingHotels
 * changed, 0x2 for the view model replaced and 0x4 for a full rebind from invalidateAll.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.HotelItem;
import app.model.MainHotel;
import app.model.HotelOfCountry;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

import java.util.List;

public final class HomeTrendingHotelsBinding extends HomeBinding3 {

    public long mDirtyFlags = -1L;

    public HomeTrendingHotelsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the title view and 2 the RecyclerView;
        // with no id map, all three are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private HomeTrendingHotelsBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 56 is the id that setViewModel reports through notifyPropertyChanged; any other id is
        // rejected with false.
        if (56 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the trendingHotels LiveData registered in executeBindings.
                return onChangeViewModelTrendingHotels((LiveData<HotelOfCountry>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTrendingHotels(LiveData<HotelOfCountry> ViewModelTrendingHotels,
                                                    int fieldId) {
        // LiveData changes arrive with fieldId 0, and returning true asks the base class to
        // rebind; any other id leaves the flags alone and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<MainHotel> resultDataValue = null;
        String viewModelTrendingHotelsFormatTextViewGetResourcesGetStringIdHomeTrendingHotelsInSViewModelTrendingHotelsCountryName = null;
        LiveData<HotelOfCountry> viewModelTrendingHotels = null;
        HomeViewModel viewModel = mViewModel;
        HotelOfCountry resultValue = null;
        String viewModelCountryName = null;

        // Every bit falls inside 0x7, so any change rebuilds both views together.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelTrendingHotels = viewModel.trendingHotels;
            }
            // Registering slot 0, even with null, moves observation to the current view model's
            // LiveData and drops any earlier registration.
            updateLiveDataRegistration(0, viewModelTrendingHotels);

            if (viewModelTrendingHotels != null) {
                resultValue = viewModelTrendingHotels.getValue();
            }

            if (resultValue != null) {
                viewModelCountryName = resultValue.getCountryName();
                resultDataValue = resultValue.getData();
            }

            // With a null view model, LiveData value or country name, the title becomes null;
            // otherwise the country name fills the format argument of home_trending_hotels_in_s.
            viewModelTrendingHotelsFormatTextViewGetResourcesGetStringIdHomeTrendingHotelsInSViewModelTrendingHotelsCountryName = viewModelCountryName != null ? String.format(titleView.getResources().getString(R.string.home_trending_hotels_in_s), viewModelCountryName) : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives a null list while the view model, its value or its data is missing.
            ListBindingAdapter.setItems(this.recyclerView, resultDataValue, null);
            TextViewBindingAdapter.setText(this.titleView, viewModelTrendingHotelsFormatTextViewGetResourcesGetStringIdHomeTrendingHotelsInSViewModelTrendingHotelsCountryName);
        }
    }
}
