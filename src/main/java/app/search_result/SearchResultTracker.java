/*
 * Handles two kinds of events for SearchResultViewModel, chosen by kind. Kind 0 toggles a hotel's
 * wish state through toggleWish with a LikeHotelTracker built for that hotel. Any other kind
 * reports a main-search click and an ecommerce product impression for the given NationInfo.
 */
package app.search_result;

import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import java.time.LocalDate;

import app.model.Hotel;
import app.model.NationInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class SearchResultTracker implements Consumer {
    /**
     * Fixed at construction. Only 0 has its own branch, and any other value takes the NationInfo
     * branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ SearchResultViewModel viewModel;

    public /* synthetic */ SearchResultTracker(SearchResultViewModel model, int kind) {
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                SearchResultViewModel viewModel = this.viewModel;
                Hotel hotel = (Hotel) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(hotel, "it");
                // Each toggle gets a new LikeHotelTracker holding the same view model and hotel.
                viewModel.toggleWish(hotel, new LikeHotelTracker(viewModel, hotel));
                return;
            }
            default: {
                SearchResultViewModel viewModel = this.viewModel;
                NationInfo nationInfo = (NationInfo) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // click_main_search receives placeName and the dates as they are, null included.
                // The checks below come after it, so a missing name or date throws only after this
                // event is sent.
                MyTracker.Main.INSTANCE.click_main_search(viewModel.placeName, viewModel.placeType, viewModel.checkInDate.getValue(), viewModel.checkOutDate.getValue(), nationInfo);
                MyTracker.Ecommerce ecommerce = MyTracker.Ecommerce.INSTANCE;
                String s = viewModel.placeName;
                Intrinsics.checkNotNull(s);
                String cityName = nationInfo.getCityName();
                String nationCode = nationInfo.getNationCode();
                Object checkInValue = viewModel.checkInDate.getValue();
                Intrinsics.checkNotNull(checkInValue);
                LocalDate checkIn = (LocalDate) checkInValue;
                Object checkOutValue = viewModel.checkOutDate.getValue();
                Intrinsics.checkNotNull(checkOutValue);
                // The product impression requires place name, check-in and check-out to be
                // non-null, and takes its city and nation from the NationInfo.
                ecommerce.productImpression(s, cityName, nationCode, checkIn, (LocalDate) checkOutValue);
                return;
            }
        }
    }
}
