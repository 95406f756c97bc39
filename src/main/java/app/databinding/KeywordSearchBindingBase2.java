/*
 * Declares an abstract binding for a keyword search view with a RecyclerView list and an
 * empty-state text. It is bound to a KeywordSearchViewModel through an abstract setter and a
 * getter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;

public abstract class KeywordSearchBindingBase2 extends ViewDataBinding {
    public KeywordSearchBindingBase2(Object _bindingComponent, View _root, RecyclerView keywordList, AppCompatTextView emptyText) {
        // No observable-field slots are reserved in the base.
        super(_bindingComponent, _root, 0);
        // The keywordList argument is stored in rvHistoryList.
        this.rvHistoryList = keywordList;
        this.emptyText = emptyText;
    }

    public final RecyclerView rvHistoryList;
    public final AppCompatTextView emptyText;
    public abstract void setViewModel(KeywordSearchViewModel vm);
    /**
     * The field is protected so a subclass setter can store the value that getViewModel returns.
     */
    protected KeywordSearchViewModel viewModel;
    public KeywordSearchViewModel getViewModel() {
        return viewModel;
    }
}
