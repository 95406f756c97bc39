package app.search_result;

import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The search request's subscribe hook (case 14 of the merged callback group): the screen goes into
 * its loading state as the search starts. SearchResultObserver kind 1 ends it when the list
 * arrives.
 */
public final class SearchStartAction implements Consumer<Disposable> {
    public final SearchResultViewModel viewModel;

    public SearchStartAction(SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        viewModel.showLoading();
    }
}
