/*
 * Base binding for a row with an icon, a badge and a title, carrying five variables: a
 * SearchResultViewModel, a count, a Hotel item, a Rate header item and a flag. Each variable has
 * an abstract setter; four of them have getters, and mFlag is reached only through its public
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.Hotel;
import app.model.Rate;

import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

public abstract class SearchResultItemBinding2 extends ViewDataBinding {

    public SearchResultViewModel mViewModel;
    public Integer mCount;
    public Hotel mItem;
    public Rate mHeaderItem;
    /**
     * The flag is boxed, so null means no flag has been set.
     */
    public Boolean mFlag;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatTextView titleText;

    public SearchResultItemBinding2(Object bindingComponent, View root,
            AppCompatImageView icon, AppCompatImageView badge, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
    }

    public SearchResultViewModel getViewModel() {
        return mViewModel;
    }

    public Integer getCount() {
        return mCount;
    }

    public Hotel getItem() {
        return mItem;
    }

    public Rate getHeaderItem() {
        return mHeaderItem;
    }

    public abstract void setViewModel(SearchResultViewModel ViewModel);

    public abstract void setCount(Integer Count);

    public abstract void setItem(Hotel Item);

    public abstract void setHeaderItem(Rate HeaderItem);

    public abstract void setFlag(Boolean Flag);
}
