/*
 * Feeds a FenmeFenViewModel. Kind 0 stores a result list's totalCount in resultCount, and any
 * other kind ignores the value and shows loading.
 */
package app.finder;

import com.valrevo.staypia.ui.finder.FenmeFenViewModel;

import app.check.Checks;
import app.model.FinderResultList;
import app.rx.Consumer2;

import ui.base.BaseViewModel;

public final class FinderViewModelConsumer implements Consumer2 {
	public final FenmeFenViewModel viewModel;
	public final int kind;

	@Override
	public final void accept(Object obj) {
		switch (this.kind) {
			case 0:
				FenmeFenViewModel finderViewModel = this.viewModel;
				FinderResultList it = (FinderResultList) obj;
				Checks.checkNotNullParameter(finderViewModel, "this$0");
				// The value must be a FinderResultList, and setValue requires the main thread.
				finderViewModel.resultCount.setValue(it.totalCount);
				return;
			default:
				BaseViewModel baseViewModel = this.viewModel;
				Checks.checkNotNullParameter(baseViewModel, "this$0");
				baseViewModel.showLoading();
				return;
		}
	}

	public FinderViewModelConsumer(FenmeFenViewModel fenmeFenViewModel, int i) {
		this.kind = i;
		this.viewModel = fenmeFenViewModel;
	}
}
