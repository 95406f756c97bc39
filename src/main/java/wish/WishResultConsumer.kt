package wish

import app.model.MainHotel
import com.valrevo.staypia.ui.main.home.HomeViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The end of MainActivity's "sign in with wish" flow: a signed-out user tapped the heart of a home
 * hotel, signed in and came back. Gets whether that hotel is already in the user's wish list and
 * sends the wish only when it is not, as a tap while signed in would.
 */
class WishResultConsumer(
    private val homeViewModel: HomeViewModel,
    private val hotel: MainHotel,
    private val position: Int
) : Consumer<Boolean> {

    override fun accept(wished: Boolean) {
        if (!wished) {
            homeViewModel.sendHotelWish(hotel, position)
        }
    }
}
