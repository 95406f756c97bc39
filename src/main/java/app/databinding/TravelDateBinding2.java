/*
 * Base binding for the travel-date screen. It holds the apply button, the calendar, the toolbar
 * and the start and end date texts, and leaves the view-model and activity setters to a subclass.
 * It reserves one observable slot in ViewDataBinding, so the subclass can observe one value.
 */
package app.databinding;

import android.view.View;

import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity;

public abstract class TravelDateBinding2 extends androidx.databinding.ViewDataBinding {


    public final com.google.android.material.button.MaterialButton applyButton;
    public final com.kizitonwose.calendarview.CalendarView ctCalendarView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView endDateText;
    public final androidx.appcompat.widget.AppCompatTextView startDateText;
    public com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel mViewModel;
    public SearchResultTravelDateActivity mActivity;

    public TravelDateBinding2(Object _bindingComponent, View root, com.google.android.material.button.MaterialButton applyButton
        , com.kizitonwose.calendarview.CalendarView calendarView
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView endDateText
        , androidx.appcompat.widget.AppCompatTextView startDateText    ) {
        super(_bindingComponent, root, 1);
        this.applyButton = applyButton;
        // The calendarView argument is stored as ctCalendarView.
        this.ctCalendarView = calendarView;
        this.toolbar = toolbar;
        this.endDateText = endDateText;
        this.startDateText = startDateText;
    }
    public abstract void setViewModel(com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel ViewModel);
    public abstract void setActivity(SearchResultTravelDateActivity Activity);
}
