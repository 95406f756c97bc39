/*
 * Binds the hotel map screen: a loading flag, a visible-hotel count, two summary strings and the
 * hotel list from the view model, plus the activity for click handling. Each LiveData is observed
 * through a numbered slot. A change arrives in onFieldChange, which sets a dirty bit and lets the
 * base class request a rebind. executeBindings takes and clears the bits under the lock, re-reads
 * only the values whose bits are set, re-registers their observers and updates only the views
 * those values drive. The view-model and activity setters set their own bits, and invalidateAll
 * sets bit 0x80, which every mask includes.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.map.PrireBexActivity;
import com.valrevo.staypia.ui.map.PrireBexViewModel;
import com.valrevo.staypia.ui.view.LoadingView;

import app.binding.ListBindingAdapter;
import app.ui.notifications.ItemClickListener;

import java.util.List;

/**
 * Binds the hotels map screen to PrireBexViewModel and PrireBexActivity. As ItemClickOwner it
 * receives back-button clicks through mCallback1.
 */
public final class PrireBexBindingImpl extends PrireBexBinding implements ItemClickListener.ItemClickOwner {

    /**
     * Slots 10–16 are for views that have an id but no binding tag; slots 0–9 come from binding
     * tags in the layout.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        VIEW_INDICES.put(R.id.cl_header, 10);
        VIEW_INDICES.put(R.id.tv_place, 11);
        VIEW_INDICES.put(R.id.barrier, 12);
        VIEW_INDICES.put(R.id.fragment_map, 13);
        VIEW_INDICES.put(R.id.iv_empty, 14);
        VIEW_INDICES.put(R.id.tv_empty, 15);
        VIEW_INDICES.put(R.id.tv_loading, 16);
    }

    // views
    public final MaterialCardView mboundView7;
    /**
     * Shown and hidden by the loading flag together with searchTitleLayout.
     */
    public final ConstraintLayout mboundView8;
    /**
     * Its id 1 comes back to onItemSelected when the back button is clicked; it is created once in
     * the constructor and attached only on a full invalidation.
     */
    public final ItemClickListener mCallback1;
    // This layout's names for the tagged views the superclass holds, matched slot by slot to the
    // superclass constructor's parameters (set once super() has run).
    private final MaterialButton reSearchBtn = button;
    private final LoadingView searchTitleLayout = loadingView;
    private final AppCompatImageView backButton = imageView;
    private final AppCompatTextView reviewText = nameText;
    private final AppCompatTextView starText = distanceText;
    private final AppCompatTextView title = priceText;
    // variables
    public long mDirtyFlags = -1L;

    public PrireBexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots in all: tagged views at 0–9 and the id-only views at 10–16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEW_INDICES));
    }

    private PrireBexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[10]
                , (LoadingView) bindings[9]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        // The aliases can be used here because field initialisers run right after super() returns
        // and before this statement.
        this.reSearchBtn.setTag(null);
        this.searchTitleLayout.setTag(null);
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 7 and 8 are not handed to the superclass, so this class keeps them as its own
        // fields.
        this.mboundView7 = (MaterialCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.reviewText.setTag(null);
        this.starText.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so the framework can look it up from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(PrireBexViewModel ViewModel) {
        // Bit 0x20 is in every view-model mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0, 0xb1), so the next
        // pass re-reads and re-registers all five LiveData values from the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Id 58 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void setActivity(PrireBexActivity Activity) {
        // Bit 0x40 appears only in mask 0xc0, so a new activity only rebuilds the re-search click
        // listener and nothing else is re-read.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((PrireBexViewModel) variable);
        } else if (1 == variableId) {
            setActivity((PrireBexActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them: 0x80 alone is enough, because every mask
            // in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 loading, 1 hotel
        // count, 2 input summary, 3 guest summary, 4 hotel list. Returning true makes the base
        // class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibleFlag(object, fieldId);
            case 1:
                return onChangeViewModelHotelsCount(object, fieldId);
            case 2:
                return onChangeViewModelStartDate(object, fieldId);
            case 3:
                return onChangeViewModelEndDate(object, fieldId);
            case 4:
                return onChangeViewModelHotels(object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibleFlag(Object object, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData observers report, marks the binding
        // dirty; bit 0x1 feeds masks 0xa1 and 0xb1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHotelsCount(Object object, int fieldId) {
        // Bit 0x2 feeds only mask 0xa2, the review-text visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartDate(Object object, int fieldId) {
        // Bit 0x4 feeds only mask 0xa4, the title text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndDate(Object object, int fieldId) {
        // Bit 0x8 feeds only mask 0xa8, the starText text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHotels(Object object, int fieldId) {
        // Bit 0x10 feeds masks 0xb0 and 0xb1: the list, its visibility and the empty card.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being set adds fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PrireBexViewModel viewModel = mViewModel;
        PrireBexActivity activity = mActivity;
        LiveData viewModelVisibleFlag;
        Boolean viewModelVisibleFlagGetValue;
        boolean viewModelHotelsCountPositive;
        String viewModelStartDateGetValue;
        String stringValueOfViewModelEndDate;
        List viewModelHotelsGetValue;
        boolean viewModelHotelsNotEmpty;
        boolean viewModelHotelsEmpty;
        boolean safeUnboxViewModelVisibleFlag;

        // Bits: 0x1 loading, 0x2 count, 0x4 input summary, 0x8 guest summary, 0x10 hotels, 0x20
        // view model, 0x40 activity, 0x80 full invalidation; 0x100 and 0x200 are added below for a
        // non-empty or empty list. Mask 0xbf covers every input bit except 0x40, so a change to
        // the activity alone skips all view-model reads.
        if ((dirtyFlags & 0xbfL) != 0L) {
            if ((dirtyFlags & 0xa1L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.visibleFlag
                    viewModelVisibleFlag = viewModel.getLoading();
                } else {
                    viewModelVisibleFlag = null;
                }
                // Registers this binding as the observer of the LiveData in slot 0, replacing any
                // earlier one there; with null the slot is left unobserved.
                updateLiveDataRegistration(0, viewModelVisibleFlag);
                if (viewModelVisibleFlag != null) {
                    viewModelVisibleFlagGetValue = (Boolean) viewModelVisibleFlag.getValue();
                } else {
                    viewModelVisibleFlagGetValue = null;
                }
                // A null LiveData or a null value unboxes to false.
                safeUnboxViewModelVisibleFlag = safeUnbox(viewModelVisibleFlagGetValue);
            } else {
                // These defaults stand when 0xa1 is clear; the empty-list branch below re-reads
                // the flag itself rather than relying on them.
                safeUnboxViewModelVisibleFlag = false;
                viewModelVisibleFlag = null;
                viewModelVisibleFlagGetValue = null;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData viewModelHotelsCount;
                if (viewModel != null) {
                    // read viewModel.hotelsCount
                    viewModelHotelsCount = viewModel.visibleHotelCount;
                } else {
                    viewModelHotelsCount = null;
                }
                updateLiveDataRegistration(1, viewModelHotelsCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hotelsCount.getValue()) > 0
                viewModelHotelsCountPositive = safeUnbox(viewModelHotelsCount != null ? (Integer) viewModelHotelsCount.getValue() : null) > 0;
            } else {
                viewModelHotelsCountPositive = false;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                LiveData viewModelStartDate;
                if (viewModel != null) {
                    // read viewModel.startDate
                    viewModelStartDate = viewModel.getMapInputSummary();
                } else {
                    viewModelStartDate = null;
                }
                updateLiveDataRegistration(2, viewModelStartDate);
                if (viewModelStartDate != null) {
                    // read viewModel.startDate.getValue()
                    viewModelStartDateGetValue = (String) viewModelStartDate.getValue();
                } else {
                    viewModelStartDateGetValue = null;
                }
            } else {
                viewModelStartDateGetValue = null;
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                LiveData viewModelEndDate;
                if (viewModel != null) {
                    // read viewModel.endDate
                    viewModelEndDate = viewModel.getGuestSummary();
                } else {
                    viewModelEndDate = null;
                }
                updateLiveDataRegistration(3, viewModelEndDate);
                // read String.valueOf(viewModel.endDate.getValue())
                stringValueOfViewModelEndDate = String.valueOf(viewModelEndDate != null ? (String) viewModelEndDate.getValue() : null);
            } else {
                stringValueOfViewModelEndDate = null;
            }
            // Includes the loading bit 0x1 because the empty card depends on both the list and the
            // loading flag.
            long hotelsDirtyFlags = dirtyFlags & 0xb1L;
            if (hotelsDirtyFlags != 0L) {
                LiveData viewModelHotels;
                if (viewModel != null) {
                    // read viewModel.hotels
                    viewModelHotels = viewModel.hotelsInList;
                } else {
                    viewModelHotels = null;
                }
                updateLiveDataRegistration(4, viewModelHotels);
                if (viewModelHotels != null) {
                    // read viewModel.hotels.getValue()
                    viewModelHotelsGetValue = (List) viewModelHotels.getValue();
                } else {
                    viewModelHotelsGetValue = null;
                }
                // Excludes the loading bit, so the list is handed to the recycler again only when
                // the list, the model or the whole binding changed.
                long recyclerViewDirtyFlags = dirtyFlags & 0xb0L;
                int viewModelHotelsSize;
                if (viewModelHotelsGetValue != null) {
                    // read viewModel.hotels.getValue().size()
                    viewModelHotelsSize = viewModelHotelsGetValue.size();
                } else {
                    // A null list counts as size 0, so it is treated as empty.
                    viewModelHotelsSize = 0;
                }
                // Example: three hotels with 0x10 set give true and the recycler shows. With only
                // the loading bit set this is false, but the recycler is then left alone because
                // its update uses the same 0xb0 mask.
                viewModelHotelsNotEmpty = recyclerViewDirtyFlags != 0L && viewModelHotelsSize > 0;
                viewModelHotelsEmpty = viewModelHotelsSize == 0;
                // Bit 0x200 marks an empty list and triggers the loading re-read below; 0x100
                // marks a non-empty one.
                if (hotelsDirtyFlags != 0L) {
                    if (viewModelHotelsEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelHotelsGetValue = null;
                viewModelHotelsNotEmpty = false;
                viewModelHotelsEmpty = false;
            }
        } else {
            viewModelVisibleFlag = null;
            viewModelStartDateGetValue = null;
            viewModelHotelsCountPositive = false;
            stringValueOfViewModelEndDate = null;
            viewModelVisibleFlagGetValue = null;
            safeUnboxViewModelVisibleFlag = false;
            viewModelHotelsGetValue = null;
            viewModelHotelsNotEmpty = false;
            viewModelHotelsEmpty = false;
        }

        // Mask 0xc0: the activity changed or the whole binding was invalidated.
        long activityDirtyFlags = dirtyFlags & 0xc0L;
        ReSearchClickListener activityOnClickReSearch;
        if (activityDirtyFlags != 0L && activity != null) {
            // Reuses one cached listener and only swaps its target, so the button keeps the same
            // listener object across activity changes.
            activityOnClickReSearch = mViewModelReSearchBtnClickACallback1;
            if (activityOnClickReSearch == null) {
                activityOnClickReSearch = new ReSearchClickListener();
                mViewModelReSearchBtnClickACallback1 = activityOnClickReSearch;
            }
            activityOnClickReSearch.value = activity;
        } else {
            // With no activity, the button's click listener is set to null below.
            activityOnClickReSearch = null;
        }

        boolean emptyViewVisible;
        boolean notSafeUnboxViewModelVisibleFlag;
        // with an empty hotel list the empty card is shown only while the visible flag is off
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                // Re-read here because this branch can run while 0xa1 was clear and the loading
                // LiveData was never fetched. For example, a hotels-only change (0x10) on an empty
                // list reaches this point with viewModelVisibleFlag still null.
                viewModelVisibleFlag = viewModel.getLoading();
            }
            emptyViewVisible = false;
            // Re-registers slot 0 so the loading observer stays attached after this read.
            updateLiveDataRegistration(0, viewModelVisibleFlag);
            safeUnboxViewModelVisibleFlag = safeUnbox(viewModelVisibleFlag != null ? (Boolean) viewModelVisibleFlag.getValue() : viewModelVisibleFlagGetValue);
            notSafeUnboxViewModelVisibleFlag = !safeUnboxViewModelVisibleFlag;
        } else {
            emptyViewVisible = false;
            notSafeUnboxViewModelVisibleFlag = false;
        }
        long emptyViewDirtyFlags = dirtyFlags & 0xb1L;
        // Example: an empty list with loading false gives true and shows the empty card, loading
        // true hides it, and a non-empty list leaves it false.
        if (emptyViewDirtyFlags != 0L && viewModelHotelsEmpty) {
            emptyViewVisible = notSafeUnboxViewModelVisibleFlag;
        }

        if (activityDirtyFlags != 0L) {
            this.reSearchBtn.setOnClickListener(activityOnClickReSearch);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            // Both views follow the loading flag together.
            VisibilityBindingAdapter.setVisible(this.searchTitleLayout, safeUnboxViewModelVisibleFlag);
            VisibilityBindingAdapter.setVisible(this.mboundView8, safeUnboxViewModelVisibleFlag);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // mCallback1 never changes, so it is set only on a full invalidation.
            this.backButton.setOnClickListener(mCallback1);
        }
        if (emptyViewDirtyFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.mboundView7, emptyViewVisible);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            // The recycler is visible only for a non-empty list; the list, possibly null, is still
            // passed to ListBindingAdapter.
            VisibilityBindingAdapter.setVisible(this.recyclerView, viewModelHotelsNotEmpty);
            ListBindingAdapter.setItems(this.recyclerView, viewModelHotelsGetValue, null);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            // Shown only for a positive visible-hotel count.
            VisibilityBindingAdapter.setVisible(this.reviewText, viewModelHotelsCountPositive);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            // starText receives the guest summary and title the date range.
            TextViewBindingAdapter.setText(this.starText, stringValueOfViewModelEndDate);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            TextViewBindingAdapter.setText(this.title, viewModelStartDateGetValue);
        }
    }

    /**
     * Created lazily by executeBindings and kept for reuse.
     */
    public ReSearchClickListener mViewModelReSearchBtnClickACallback1;

    public static final class ReSearchClickListener implements View.OnClickListener {
        public PrireBexActivity value;

        @Override
        public final void onClick(View arg0) {
            // executeBindings sets value before attaching the listener, and attaches the listener
            // only when an activity exists.
            this.value.onClickReSearch(arg0);
        }
    }

    // callback impls
    @Override
    public final void onItemSelected(int i) {
        // activity
        Activity activity = mActivity;
        // activity finish
        if (activity != null) {
            // The id is not checked, because mCallback1 (id 1) is the only callback this binding
            // creates. It finishes the bound activity; with no activity the click does nothing.
            activity.finish();
        }
    }
}
