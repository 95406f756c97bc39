/*
 * Serves two roles. As a consumer it reacts to a boolean result for a home-screen hotel, and as an
 * action it tells a ScreenView its surface size changed.
 */
package app.wrappers;

import com.valrevo.staypia.ui.main.home.HomeViewModel;

import app.di.ValueConsumer;
import app.listeners.Actions;
import app.model.MainHotel;

public final class HomeHotelHandler implements Actions.Action, ValueConsumer {
    public final int position;
    public final Object hotel;
    public final Object viewModel;

    public HomeHotelHandler(Object viewModel, Object hotel, int position) {
        this.viewModel = viewModel;
        this.hotel = hotel;
        this.position = position;
    }

    @Override
    public void accept(Object obj) {
        HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
        MainHotel mainHotel = (MainHotel) this.hotel;
        Boolean result = (Boolean) obj;
        // Only false sends the wish, passing the stored position along with the hotel. True does
        // nothing, and null would throw on unboxing.
        if (!result) {
            homeViewModel.sendHotelWish(mainHotel, this.position);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((ScreenView) obj).onSurfaceSizeChanged();
    }
}
