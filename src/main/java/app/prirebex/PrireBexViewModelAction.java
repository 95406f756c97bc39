/*
 * Applies results to the hotels map view model as an RxJava Consumer chosen by kind and as a
 * BiConsumer for terminal events. As a Consumer, kinds 1 and 3 load hotel details with a follow-up
 * action, kind 2 stores a currency, and kind 4 posts a refresh signal on each tick. Any other kind
 * publishes a HotelList's filtered count and its hotels. As a BiConsumer, it reads neither
 * argument and hides loading.
 */
package app.prirebex;

import com.valrevo.staypia.ui.map.PrireBexViewModel;

import kotlin.Pair;

import app.model.CurrencyCode;
import app.model.Hotel;
import app.model.HotelList;

import app.callback.LiveDataUtil;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;

public final class PrireBexViewModelAction implements BiConsumer, Consumer {

    public final int kind;
    public final PrireBexViewModel viewModel;

    public PrireBexViewModelAction(PrireBexViewModel hotelsmapviewmodel, int kind) {
        this.kind = kind;
        this.viewModel = hotelsmapviewmodel;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 1:
                PrireBexViewModel this$0 = viewModel;
                Hotel hotel = (Hotel) obj;
                // The same hotel goes both to the detail load and to the follow-up action.
                this$0.loadHotelDetail(hotel, new SearchResultLikeAction(hotel, this$0));
                return;
            case 2:
                PrireBexViewModel this$02 = viewModel;
                CurrencyCode currency = (CurrencyCode) obj;
                // The cast requires a CurrencyCode; it replaces currentSearch without further
                // checks.
                this$02.currentSearch = currency;
                return;
            case 3:
                PrireBexViewModel this$03 = viewModel;
                Pair pair = (Pair) obj;
                this$03.loadHotelDetail((Hotel) pair.getFirst(), new HotelProfileClickAction(pair, this$03));
                return;
            case 4:
                PrireBexViewModel this$04 = viewModel;
                Long tick = (Long) obj;
                // The tick value is not read; each emission only posts an empty value, so
                // refreshSignal observers run again.
                LiveDataUtil.postEmptyValue(this$04.refreshSignal);
                return;
            default:
                PrireBexViewModel this$05 = viewModel;
                HotelList hotelList = (HotelList) obj;
                // setValue must run on the main thread; the search chain in the state observer
                // switches to the main scheduler before it reaches this branch.
                this$05.visibleHotelCount.setValue(hotelList.getTotalFilteredResults());
                this$05.hotelListSubject.onNext(hotelList.hotels);
                return;
        }
    }

    @Override
    public final void accept(Object data1, Object data2) {
        PrireBexViewModel this$0 = viewModel;
        HotelList hotelList = (HotelList) data1;
        Throwable throwable = (Throwable) data2;
        // Neither argument is read, so loading hides whether the event carries a result or an
        // error.
        this$0.hideLoading();
    }
}
