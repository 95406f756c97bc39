/*
 * Abstract binding for a keyword search row with an icon and a query text. It carries two nullable
 * variables, a view model and a SearchHistoryData keyword. Their setters are supplied by the
 * concrete subclass, and their getters return the last stored values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.SearchHistoryData;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;

public abstract class KeywordSearchItemBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final AppCompatTextView queryText;
    // variables
    @Nullable
    protected KeywordSearchViewModel viewModel;
    public KeywordSearchViewModel getViewModel() {
        return viewModel;
    }
    @Nullable
    protected SearchHistoryData keyword;
    public SearchHistoryData getKeyword() {
        return keyword;
    }

    public KeywordSearchItemBinding2(@Nullable Object _bindingComponent, @NonNull View _root
        , AppCompatImageView searchIcon
        , AppCompatTextView queryText
        ) {
        // Zero observable-field slots are reserved, so no field observers are set up at this
        // level.
        super(_bindingComponent, _root, 0);
        this.searchIcon = searchIcon;
        this.queryText = queryText;
    }

    public abstract void setViewModel(@Nullable KeywordSearchViewModel ViewModel);

    /**
     * As with setViewModel, what this stores and which views it rebinds is decided by the
     * subclass.
     */
    public abstract void setKeyword(@Nullable SearchHistoryData Keyword);

}
