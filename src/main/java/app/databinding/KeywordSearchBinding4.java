/*
 * Base binding that holds a loading view, a search input, its input layout and a results list,
 * plus a KeywordSearchViewModel and a KeywordSearchFragment used as handler. Subclasses supply
 * setViewModel and setHandler, and the getters return the stored fields, which stay null until
 * something is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.search2.KeywordSearchFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;
import com.valrevo.staypia.ui.view.LoadingView;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class KeywordSearchBinding4 extends ViewDataBinding {

    public final LoadingView loadingView;
    public final TextInputEditText searchInput;
    public final RecyclerView resultList;
    public final NonErrorPaddingTextInputLayout inputLayout;
    protected KeywordSearchViewModel viewModel;
    public KeywordSearchViewModel getViewModel() {
        return viewModel;
    }
    protected KeywordSearchFragment handler;
    public KeywordSearchFragment getHandler() {
        return handler;
    }

    public KeywordSearchBinding4(Object bindingComponent, View root,
            LoadingView loadingView, TextInputEditText searchInput, RecyclerView resultList, NonErrorPaddingTextInputLayout inputLayout) {
        // Reserves two observable slots, so subclasses can observe up to two LiveData or
        // observable fields.
        super(bindingComponent, root, 2);
        this.loadingView = loadingView;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(KeywordSearchViewModel ViewModel);

    public abstract void setHandler(KeywordSearchFragment Handler);
}
