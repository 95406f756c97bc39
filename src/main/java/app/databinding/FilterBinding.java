/*
 * Abstract base for a binding whose layout holds one rating text, kept in ratingText. Concrete
 * subclasses implement the setters, which receive a star rating and a filter view model for the
 * two mutable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;
import app.model.StarRating;

public abstract class FilterBinding extends ViewDataBinding {
    public final AppCompatTextView ratingText;
    public StarRating mFeature;
    public FilterViewModel mFilterViewModel;

    public FilterBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        ratingText = appCompatTextView;
    }

    public abstract void setFeature(StarRating starRating);

    public abstract void setFilterViewModel(FilterViewModel viewModel);
}
