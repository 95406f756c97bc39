/*
 * Consumer for the map view model whose action picks the effect: 0 publishes a received hotel list
 * to both hotelsInList and searchedHotels, and any other value only shows loading.
 */
package app.prirebex;

import com.valrevo.staypia.ui.map.PrireBexViewModel;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

public final class MapResultConsumer implements Consumer {
    public final int action;
    public final PrireBexViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                List list = (List) obj;
                // Both LiveData fields receive the same list instance.
                this.viewModel.hotelsInList.setValue(list);
                this.viewModel.searchedHotels.setValue(list);
                return;
            default:
                this.viewModel.showLoading();
                return;
        }
    }

    public MapResultConsumer(PrireBexViewModel prireBexViewModel, int i) {
        this.action = i;
        this.viewModel = prireBexViewModel;
    }
}
