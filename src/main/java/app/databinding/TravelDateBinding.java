/*
 * Abstract binding for a travel date screen that exposes an apply button, a calendar view, a
 * toolbar and start and end date texts. A TravelDateViewModel and a TravelDateFragment are kept in
 * protected fields behind getters, and implementations of the two abstract setters are where they
 * get assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;
import com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel;
import ui.traveldate.TravelDateFragment;

public abstract class TravelDateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final CalendarView ctCalendarView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final AppCompatTextView startDateText;

  /**
   * Nothing in this class assigns it, so getViewModel returns whatever setViewModel last stored,
   * or null.
   */
  protected TravelDateViewModel viewModel;

  public TravelDateViewModel getViewModel() {

      return viewModel;

  }

  /**
   * Read through getCalendarState and assigned by implementations of setCalendarState.
   */
  protected TravelDateFragment calendarState;

  public TravelDateFragment getCalendarState() {

      return calendarState;

  }

  public TravelDateBinding(Object _bindingComponent, View _root,
      MaterialButton applyButton, CalendarView calendarView, MaterialToolbar toolbar,
      AppCompatTextView endDateText, AppCompatTextView startDateText) {
    // Reserves one observable-field slot for the concrete implementation to use.
    super(_bindingComponent, _root, 1);
    this.applyButton = applyButton;
    // The calendarView parameter is stored in the field named ctCalendarView.
    this.ctCalendarView = calendarView;
    this.toolbar = toolbar;
    this.endDateText = endDateText;
    this.startDateText = startDateText;
  }

  public abstract void setViewModel(@Nullable TravelDateViewModel viewModel);

  public abstract void setCalendarState(@Nullable TravelDateFragment calendarState);
}
