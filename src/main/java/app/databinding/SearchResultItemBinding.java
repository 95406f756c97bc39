/*
 * Abstract view holder for a search result summary row. It keeps the container, four text views
 * and a checked text view, and leaves storing the SearchResultViewModel to a subclass.
 * getViewModel() returns the last value stored. The 3 passed to the superclass reserves three
 * observable slots for that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

public abstract class SearchResultItemBinding extends ViewDataBinding {

    public final ConstraintLayout clContentsContainer;
    public SearchResultViewModel mViewModel;
    public final CheckedTextView checkedText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView hotelCountText;

    public SearchResultViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(SearchResultViewModel searchResultViewModel);

    public SearchResultItemBinding(Object obj, View view, ConstraintLayout container, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvPrice, CheckedTextView ctvChecked, AppCompatTextView tvFooter) {
        super(obj, view, 3);
        this.clContentsContainer = container;
        // The constructor's tvTitle argument is kept in hotelCountText.
        this.hotelCountText = tvTitle;
        this.subtitleText = tvSubtitle;
        this.priceText = tvPrice;
        this.checkedText = ctvChecked;
        this.footerText = tvFooter;
    }
}
