/*
 * Loading-indicator callback for the map view model: the one-argument form shows loading, and the
 * two-argument form ignores both of its arguments and hides it.
 */
package app.prirebex;

import com.valrevo.staypia.ui.map.PrireBexViewModel;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;

public final class MapRefreshCallback implements Consumer, BiConsumer {
    public final PrireBexViewModel viewModel;

    @Override
    public final void accept(Object obj, Object obj2) {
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
