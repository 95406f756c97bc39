/*
 * Binds the travel date screen: the apply button's enabled state follows the view model's
 * isLoading LiveData, the apply button fires the view model's trigger, and toolbar navigation
 * finishes the activity. Setters and LiveData changes set dirty bits and request a rebind.
 * executeBindings re-reads isLoading only when its bits are set and attaches both click callbacks
 * only on a full rebind. Clicks read the current view model and activity at click time, so
 * changing either needs no new listeners.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.notifications.ItemClickListener;
import app.utils.ClickBindings;
import databinding.LiveEvents;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel;
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity;

public final class TravelDateBinding3 extends TravelDateBinding2 implements ItemClickListener.ItemClickOwner {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_day_of_week, 3);
        sViewsWithIds.put(R.id.ct_calendar_view, 4);
        sViewsWithIds.put(R.id.v_line_horizontal, 5);
        sViewsWithIds.put(R.id.cl_selected_date, 6);
        sViewsWithIds.put(R.id.tv_start_date, 7);
        sViewsWithIds.put(R.id.v_line_vertical, 8);
        sViewsWithIds.put(R.id.tv_end_date, 9);
        sViewsWithIds.put(R.id.barrier, 10);
    }
    /**
     * Bits are 0x1 for a changed isLoading value, 0x2 for the view model, 0x4 for the activity and
     * 0x8 for a full rebind. The value starts at -1 until invalidateAll sets 0x8.
     */
    public long flags = -1L;
    // source id 1: toolbar navigation, source id 2: apply button
    public final ItemClickListener mCallback14;
    public final ItemClickListener mCallback15;
    // The two bound views: slot 2 the apply button, slot 1 the toolbar (its navigation click).
    private final MaterialButton mboundView1 = applyButton;
    private final MaterialToolbar mboundView5 = toolbar;

    public TravelDateBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 2 hold the root, the toolbar and the apply button, and 3 to 10 hold
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TravelDateBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[2]
                , (CalendarView) bindings[4]
                , (MaterialToolbar) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[7]
                );
        this.mboundView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5.setTag(null);
        root.setTag(R.id.dataBinding, this);

        mCallback14 = new ItemClickListener(this, 1);
        mCallback15 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("checkstyle:MethodLength")
    public final void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = flags;
            flags = 0;
        }
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetBooleanValueViewModel = false;
        TravelDateViewModel viewModel = mViewModel;
        Boolean viewModelIsLoadingGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8. Setting only the activity gives 0x4, and 0x4 & 0xb = 0, so
        // isLoading is not re-read.
        if ((_flags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Points observer slot 0 at the current view model's LiveData and drops the old one. A
            // null view model leaves the slot empty.
            updateLiveDataRegistration(0, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }

            // safeUnbox maps a null or unset value to false, so the apply button stays disabled
            // until isLoading holds true.
            viewModelIsLoadingGetBooleanValueViewModel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        if ((_flags & 0xbL) != 0) {
            this.mboundView1.setEnabled(viewModelIsLoadingGetBooleanValueViewModel);
        }
        // The callbacks are fixed objects, so they are attached once per full rebind.
        if ((_flags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback15);
            ClickBindings.setNavigationClick(this.mboundView5, mCallback14);
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // Ids other than 1 and 2 are ignored. A null view model or activity makes the click do
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                TravelDateViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveEvents.call(viewModel.getTrigger());
                }
            }
        } else {
            Activity activity = mActivity;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return flags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            flags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the isLoading LiveData, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                    // Marks the value change. Returning true makes the base class schedule a
                    // rebind.
                    flags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((TravelDateViewModel) variable);
        }
        else if (1 == variableId) {
            // The cast needs a SearchResultTravelDateActivity, and any other non-null object
            // throws ClassCastException.
            setActivity((SearchResultTravelDateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable TravelDateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            flags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setActivity(@Nullable SearchResultTravelDateActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch of executeBindings tests 0x4, since the activity is read only when a click
            // arrives.
            flags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
