package app.prirebex;

import com.valrevo.staypia.ui.map.PrireBexViewModel;

/**
 * Loading shows on accept and hides in the two-argument callback, whatever its arguments hold.
 */
public final class MapRefreshCallback implements qh.e_2, qh.b_2 {
    public final PrireBexViewModel viewModel;

    @Override
    public final void a(Object obj, Object obj2) {
        this.viewModel.hideLoading();
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.showLoading();
    }

    public MapRefreshCallback(PrireBexViewModel prireBexViewModel) {
        this.viewModel = prireBexViewModel;
    }
}
