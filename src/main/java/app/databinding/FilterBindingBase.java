/*
 * Holds a single checked text view for one filter entry, with abstract setters for the
 * PropertyType item it shows and the FilterViewModel it uses; both fields start null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.model.PropertyType;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;

public abstract class FilterBindingBase extends ViewDataBinding {
    public final AppCompatCheckedTextView checkedTextView;
    public PropertyType filterItem;
    public FilterViewModel viewModel;

    public FilterBindingBase(Object _bindingComponent, View _root,
            AppCompatCheckedTextView checkedTextView) {
        // No local observable field ids are reserved for this entry.
        super(_bindingComponent, _root, 0);
        this.checkedTextView = checkedTextView;
    }

    public abstract void setViewModel(FilterViewModel viewModel);

    public abstract void setItem(PropertyType item);
}
