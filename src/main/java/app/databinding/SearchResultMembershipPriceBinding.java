/*
 * Drives a search result row from a SearchResultViewModel: sortOptionName goes to priceText,
 * placeNameState to footerText, membershipPriceChecked to the checked state of checkedText, and
 * lookedAtCount into the subtitle. A LiveData change or setViewModel sets a dirty bit and leads to
 * a rebind, and executeBindings then updates only the views whose bits are set. A tap on
 * checkedText reaches onItemSelected through mCallback1, which flips membershipPriceChecked and,
 * when the new value is true, reports the place name to MyTracker.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.notifications.ItemClickListener;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

/**
 * Binds the membership price row to a SearchResultViewModel. Dirty bits: 0x1 sortOptionName, 0x2
 * placeName, 0x4 isEmpty, 0x8 view model, 0x10 full rebind. Each view update runs only when one of
 * the bits it depends on is set.
 */
public final class SearchResultMembershipPriceBinding extends SearchResultItemBinding
        implements ItemClickListener.ItemClickOwner {

    /**
     * Views found by id instead of by binding tag, each with the slot it fills in mapBindings'
     * array of eight.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ItemClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.cl_contents_container, 5);
        sViewsWithIds.put(R.id.ll_price_loading_container, 6);
        sViewsWithIds.put(R.id.tv_hotel_count, 7);
    }

    public SearchResultMembershipPriceBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root LinearLayoutCompat, 1 to 4 are found by binding tags, and 5
        // to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchResultMembershipPriceBinding(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[5],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (CheckedTextView) bindings[4],
                (AppCompatTextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.checkedText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The 1 tells ItemClickListener which callback this listener is.
        mCallback1 = new ItemClickListener(this, 1);
        // mCallback1 has to exist before this first rebind, because the 0x10 bit set here makes
        // executeBindings attach it to checkedText.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full rebind refreshes every view
            // and attaches the click listener.
            mDirtyFlags = 0x10L;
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
        // 58 is the id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false.
        if (58 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every mask except the listener's bare 0x10, so a new view model refreshes
            // all views and re-registers the three LiveData slots without touching the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is sortOptionName, 1 is
        // placeName, 2 is isEmpty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSortOptionName((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelPlaceNameState((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSortOptionName(LiveData<Integer> ViewModelSortOptionName,
                                                int fieldId) {
        // LiveData changes arrive with fieldId 0, and returning true asks the base class to
        // rebind; any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlaceNameState(LiveData<String> ViewModelPlaceNameState,
                                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemSelected(int id) {
        SearchResultViewModel viewModel = mViewModel;
        if (viewModel != null) {
            Object state = viewModel.membershipPriceChecked.getValue();
            // toggle only while a value is held that is neither a completion nor an error
            if (state != null) {
                MutableLiveData<Boolean> checked = viewModel.membershipPriceChecked;
                Object current = checked.getValue();
                Intrinsics.checkNotNull(current);
                // Example: false becomes true and the tracker call below runs; true becomes false
                // and nothing is reported.
                checked.setValue(!(Boolean) current);
                if (Intrinsics.areEqual(viewModel.membershipPriceChecked.getValue(), Boolean.TRUE)) {
                    MyTracker.Search search = MyTracker.Search.INSTANCE;
                    Object placeName = viewModel.placeNameState.getValue();
                    // A null place name throws NullPointerException here, after the checked state
                    // has already flipped.
                    Intrinsics.checkNotNull(placeName);
                    search.click_search_result_check_membership_price((String) placeName);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSortOptionName = 0;
        boolean viewModelIsEmpty = false;
        int localizeViewLookedAtCountViewModelPlaceNameFormatTextViewGetResourcesGetStringIdSearchResultDPeopleRecentlyLookedAtPropertiesViewModelLookedAtCount = 0;
        LiveData<Integer> viewModelSortOptionName2 = null;
        String viewModelPlaceNameFormatTextViewGetResourcesGetString = null;
        String viewModelPlaceNameValue = null;
        LiveData<String> viewModelPlaceName = null;
        LiveData<Boolean> viewModelIsEmpty2 = null;
        SearchResultViewModel viewModel = mViewModel;

        // 0x1f covers all five bits; each block below tests only its own value's bit plus 0x8 and
        // 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 stands for sortOptionName, the view model or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelSortOptionName2 = viewModel.sortOptionName;
                }
                // Registering slot 0, even with null, moves observation to the current view
                // model's LiveData and drops any earlier registration.
                updateLiveDataRegistration(0, viewModelSortOptionName2);

                // safeUnbox turns a missing view model or value into 0.
                viewModelSortOptionName = safeUnbox(viewModelSortOptionName2 != null ? viewModelSortOptionName2.getValue() : null);
            }
            // 0x1a stands for placeName, the view model or a full rebind; a placeName change sets
            // only 0x2, so only this block and the footer update run.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelPlaceName = viewModel.placeNameState;
                }
                updateLiveDataRegistration(1, viewModelPlaceName);

                if (viewModelPlaceName != null) {
                    viewModelPlaceNameValue = viewModelPlaceName.getValue();
                }
            }
            // 0x1c stands for the checked state, the view model or a full rebind; slot 2 watches
            // membershipPriceChecked, and a null value unboxes to false.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelIsEmpty2 = viewModel.membershipPriceChecked;
                }
                updateLiveDataRegistration(2, viewModelIsEmpty2);

                viewModelIsEmpty = safeUnbox(viewModelIsEmpty2 != null ? viewModelIsEmpty2.getValue() : null);
            }
            // 0x18 holds only the view model and full-rebind bits, because lookedAtCount is read
            // as a plain field with no LiveData slot; a change to it shows only after setViewModel
            // or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    localizeViewLookedAtCountViewModelPlaceNameFormatTextViewGetResourcesGetStringIdSearchResultDPeopleRecentlyLookedAtPropertiesViewModelLookedAtCount = viewModel.lookedAtCount;
                }

                // With no view model the count stays 0 and is still formatted into the subtitle.
                viewModelPlaceNameFormatTextViewGetResourcesGetString = String.format(subtitleText.getResources().getString(R.string.search_result_d_people_recently_looked_at_properties), localizeViewLookedAtCountViewModelPlaceNameFormatTextViewGetResourcesGetStringIdSearchResultDPeopleRecentlyLookedAtPropertiesViewModelLookedAtCount);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPlaceNameFormatTextViewGetResourcesGetString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The Integer goes to TextView.setText(int), which treats it as a string resource id.
            this.priceText.setText(viewModelSortOptionName);
        }
        // Only a full rebind attaches the listener, and no other bit changes it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.checkedText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.checkedText.setChecked(viewModelIsEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null place name clears the footer text.
            TextViewBindingAdapter.setText(this.footerText, viewModelPlaceNameValue);
        }
    }
}
