/*
 * Consumer for the map view model that dispatches on action. Action 0 updates the visible-hotel
 * count and pushes the hotel list to a subject. Action 1 toggles a hotel's wish-list state with a
 * toast and a repository call. Any other value opens hotel detail with the current search dates
 * and rooms.
 */
package app.prirebex;

import app.data.mapping.WishHotelRepository;
import app.model.Hotel;
import app.model.HotelList;
import app.model.WishHotel2;
import app.util.CommonUtils;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.map.PrireBexViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;
import kotlin.Triple;

public final class WishListConsumer implements Consumer {
    public final int action;
    public final PrireBexViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0: {
                HotelList hotelList = (HotelList) obj;
                // The count is the list's filtered total, not a count of the hotels it holds.
                this.viewModel.visibleHotelCount.setValue(hotelList.getTotalFilteredResults());
                this.viewModel.hotelListSubject.onNext(hotelList.hotels);
                return;
            }
            case 1: {
                Hotel hotel = (Hotel) obj;
                if (hotel.isWishHotel) {
                    this.viewModel.toastMessage.setValue(R.string.wish_list_remove_from_saved_list);
                    WishHotelRepository repository = this.viewModel.settingsProvider;
                    String id = hotel.id;
                    // Removal goes by hotel id, and the result of either repository call is passed
                    // to the view model's onWishChanged.
                    repository.removeWishHotel(id).subscribe(this.viewModel::onWishChanged);
                } else {
                    this.viewModel.toastMessage.setValue(R.string.wish_list_add_to_saved_list);
                    // Adding needs the current search parameters for dates and rooms; when none
                    // are set, the add toast is still shown but nothing is saved.
                    SearchParams searchParams = (SearchParams) this.viewModel.mapInput.getValue();
                    if (searchParams != null) {
                        WishHotelRepository repository = this.viewModel.settingsProvider;
                        WishHotel2 wishHotel = CommonUtils.toSearchRequest(hotel, searchParams.getCheckIn(),
                                searchParams.getCheckOut(), searchParams.getRooms());
                        repository.addWishHotel(wishHotel).subscribe(this.viewModel::onWishChanged);
                    }
                }
                return;
            }
            default: {
                Pair pair = (Pair) obj;
                SearchParams searchParams = (SearchParams) this.viewModel.mapInput.getValue();
                // Without search parameters, no detail event is posted; otherwise the received
                // pair is sent together with a triple of check-in, check-out and rooms.
                if (searchParams != null) {
                    Triple dates = new Triple<>(searchParams.getCheckIn(), searchParams.getCheckOut(),
                            searchParams.getRooms());
                    this.viewModel.hotelDetailEvent.setValue(new Pair<>(pair, dates));
                }
                return;
            }
        }
    }

    public WishListConsumer(PrireBexViewModel prireBexViewModel, int i) {
        this.action = i;
        this.viewModel = prireBexViewModel;
    }
}
