/*
 * Serves a FenmeFenViewModel as two callbacks. The one-argument accept stores a list in
 * selectedGarsatorList, and the two-argument accept ignores both arguments and hides loading.
 */
package app.finder;

import com.valrevo.staypia.ui.finder.FenmeFenViewModel;

import java.util.List;

import app.check.Checks;
import app.rx.Consumer2;
import app.rx.PairConsumer;

import ui.base.BaseViewModel;

public final class FinderListConsumer implements Consumer2, PairConsumer {
    public final FenmeFenViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        FenmeFenViewModel viewModel = this.viewModel;
        List it = (List) obj;
        Checks.checkNotNullParameter(viewModel, "this$0");
        // setValue requires the main thread, so the source must deliver there.
        viewModel.selectedGarsatorList.setValue(it);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        BaseViewModel viewModel = this.viewModel;
        Checks.checkNotNullParameter(viewModel, "this$0");
        viewModel.hideLoading();
    }

    public FinderListConsumer(FenmeFenViewModel fenmeFenViewModel) {
        this.viewModel = fenmeFenViewModel;
    }
}
