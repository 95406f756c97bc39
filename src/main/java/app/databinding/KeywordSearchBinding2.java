/*
 * Abstract binding base with no located views, a protected KeywordSearchViewModel field read by
 * getViewModel, and an abstract setViewModel left to subclasses; the 0 given to the base means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;

public abstract class KeywordSearchBinding2 extends ViewDataBinding {

    protected KeywordSearchViewModel viewModel;

    public KeywordSearchViewModel getViewModel() {

        return viewModel;

    }

    public KeywordSearchBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setViewModel(KeywordSearchViewModel viewModel);
}
