/*
 * Abstract binding base for one checkable filter row. It pairs an AppCompatCheckedTextView with a
 * Facility option and a FilterViewModel that subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FilterCheckBinding extends ViewDataBinding {
    /**
     * Protected, so outside code reads it only through getViewModel. Subclasses write it through
     * setViewModel.
     */
    @androidx.annotation.Nullable
    protected com.valrevo.staypia.ui.search_result.filter.FilterViewModel viewModel;
    public com.valrevo.staypia.ui.search_result.filter.FilterViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Public, yet also returned by getOption. It is null until setOption is called.
     */
    @androidx.annotation.Nullable
    public app.model.Facility mOption;
    public final AppCompatCheckedTextView checkedText;

    public FilterCheckBinding(Object _bindingComponent, View _root, AppCompatCheckedTextView checkedText) {
        super(_bindingComponent, _root, 0);
        this.checkedText = checkedText;
    }

    public abstract void setOption(app.model.Facility option);

    @androidx.annotation.Nullable
    public app.model.Facility getOption() {
        return mOption;
    }

    public abstract void setViewModel(com.valrevo.staypia.ui.search_result.filter.FilterViewModel viewModel);
}
