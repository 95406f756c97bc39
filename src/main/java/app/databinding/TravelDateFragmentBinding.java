/*
 * Binds a travel date screen to a TravelDateViewModel and a TravelDateFragment. The apply button's
 * enabled state follows the view model's isLoading LiveData, and two click callbacks route the
 * button and the toolbar back through onItemSelected. Setters and the LiveData observer set bits
 * in mDirtyFlags, and executeBindings takes and clears those bits, updating only what they cover.
 * The click handlers read the current fields when a click happens, so the fragment field is not
 * read during binding at all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel;

import app.ui.notifications.ItemClickListener;
import ui.traveldate.TravelDateFragment;
import app.utils.ClickBindings;
import databinding.LiveEvents;

public final class TravelDateFragmentBinding extends TravelDateBinding implements ItemClickListener.ItemClickOwner {

  /**
   * Eight ids located by resource id, filling slots 3 to 10. Together with the tagged root,
   * toolbar and button at slots 0 to 2, they make up the 11 slots given to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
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
   * mCallback1 carries id 2 and goes on the apply button, while mCallback2 carries id 1 and goes
   * on the toolbar. The callback number and the status number therefore differ.
   */
  public final ItemClickListener mCallback1;

  public final ItemClickListener mCallback2;

  public long mDirtyFlags = -1L;

  public TravelDateFragmentBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private TravelDateFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order passed up: button from slot 2, calendar from 4, toolbar from 1, then the end date
    // text from 9 and the start date text from 7.
    super(bindingComponent, root
        , (MaterialButton) bindings[2], (CalendarView) bindings[4], (MaterialToolbar) bindings[1]
        , (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7]);
    this.applyButton.setTag(null);
    ConstraintLayout _viewTemp = (ConstraintLayout) bindings[0];
    _viewTemp.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ItemClickListener(this, 2);
    mCallback2 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 alone is enough because both masks tested in executeBindings, 0xd and 0x8, include it.
      mDirtyFlags = 8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 19 goes to setCalendarState and id 58 to setViewModel, and any other id returns false.
    if (19 == variableId) {
      setCalendarState((TravelDateFragment) variable);
    }
    else if (58 == variableId) {
      setViewModel((TravelDateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCalendarState(@Nullable TravelDateFragment calendarState) {
    // Sets bit 0x2, which no mask in executeBindings tests, so the rebind it requests changes no
    // view. The new fragment is used by the toolbar handler on the next click.
    this.calendarState = calendarState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable TravelDateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 counts. Bit 0x1 joins 0x4 and 0x8 in the 0xd mask that refreshes the button.
   */
  private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving during the pass schedules
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsLoadingGetValue = false;
    com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
    java.lang.Boolean viewModelIsLoadingGetValueJavaLangObjectNull = null;

    // 0xd is the union of bits 0x1, 0x4 and 0x8. The LiveData is re-read and re-registered at slot
    // 0 whenever the model changes, so the observer follows the current model. A null model,
    // LiveData or value ends in false through safeUnbox.
    if ((dirtyFlags & 0xdL) != 0) {


        if (viewModel != null) {
            // read viewModel.isLoading
            viewModelIsLoading = viewModel.isLoading();
        }
        updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValueJavaLangObjectNull = viewModelIsLoading.getValue();
                }


                // read viewModel.isLoading.getValue() ?: false
                viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValueJavaLangObjectNull);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.applyButton.setEnabled(viewModelIsLoadingGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The listeners are attached only on a full invalidate, because both callbacks are final
        // and never need replacing.
        this.applyButton.setOnClickListener(mCallback1);
        ClickBindings.setClickListener(this.toolbar, mCallback2);
    }
  }

  @Override
  public void onItemSelected(int status) {
    // Case 1 (the toolbar) clears the search through the fragment's search view model. Case 2 (the
    // apply button) fires the view model's trigger through LiveEvents. Each case does nothing if
    // its field is null at click time.
    switch(status) {
    case 1: {
      // calendarState
      TravelDateFragment calendarState = this.calendarState;
      // calendarState != null
      boolean calendarStateJavaLangObjectNull = false;



      calendarStateJavaLangObjectNull = (calendarState) != (null);
      if (calendarStateJavaLangObjectNull) {

        calendarState.getSearchViewModel().clearSearch();
      }
      break;
    }
    case 2: {
      // viewModel
      com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel viewModel = this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        LiveEvents.call(viewModel.getTrigger());
      }
      break;
    }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isLoading
      flag 1 (0x2L): calendarState
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidateAll
  flag mapping end*/
}
