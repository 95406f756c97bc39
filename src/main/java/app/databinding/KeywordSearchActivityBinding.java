/*
 * Abstract holder for the keyword search screen's views: a loading view, the search input and its
 * layout, and the result list. It also keeps a view model and an activity, which subclasses set
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity;
import com.valrevo.staypia.ui.view.LoadingView;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

public abstract class KeywordSearchActivityBinding extends ViewDataBinding {

  protected SearchResultKeywordSearchActivity activity;
  public SearchResultKeywordSearchActivity getActivity() {
      return activity;
  }

  /**
   * This field is public and not final, so callers can read or replace it without going through
   * setViewModel().
   */
  public KeywordSearchViewModel viewModel;

  public final LoadingView loadingView;

  public final TextInputEditText searchInput;

  public final RecyclerView resultList;

  public final NonErrorPaddingTextInputLayout searchInputLayout;

  public KeywordSearchActivityBinding(Object bindingComponent,
      View root, LoadingView loadingView, TextInputEditText searchInput, RecyclerView resultList,
      NonErrorPaddingTextInputLayout inputLayout) {
    // The 2 tells ViewDataBinding how many local observable slots to reserve for subclass
    // registrations.
    super(bindingComponent, root, 2);
    this.loadingView = loadingView;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.searchInputLayout = inputLayout;
  }

  public abstract void setViewModel(KeywordSearchViewModel viewModel);

  public abstract void setActivity(SearchResultKeywordSearchActivity activity);

}
