package ui.wishlist2

import app.misc.AppSchedulers
import app.model.NationInfo
import app.model.WishHotel
import app.wishlist.WishListLoadErrorConsumer
import app.wishlist.WishListSavedListAction

class WishToggleAction(
    private val fragment: WishListFragment
) : (WishHotel, Int) -> Unit {

    override fun invoke(wish: WishHotel, position: Int) {
        val hotelInfo = wish.wishHotelInfo
        WishHotelClickAction(wish, position).let { onDestination ->
            fragment.nationDisposable?.takeIf { !it.isDisposed }?.let { rh.b_2.dispose(it) }
            val single = fragment.nationRepository.getNationInfo(hotelInfo.id)
                .m(AppSchedulers.mainScheduler)
            // Lookup errors are ignored, so no click is tracked for that tap.
            val observer = uh.e_2<NationInfo>({ onDestination(it) }, { })
            single.a(observer)
            fragment.nationDisposable = observer
        }
        // isChecked chooses add or remove; the 0 or 1 passed to both handlers marks which of the
        // two ran.
        if (wish.isChecked) {
            val model = fragment.viewModel
            val disposables = model.compositeDisposable
            val completable = model.wishHotelRepository.addWishHotel(hotelInfo)
                .g(AppSchedulers.mainScheduler)
            val observer = uh.d_2(WishListLoadErrorConsumer(model, 0), WishListSavedListAction(model, 0))
            completable.a(observer)
            // Held by the view model's compositeDisposable, so it is not disposed in
            // onDestroyView.
            b3.b_2.m(disposables, observer)
        } else {
            val model = fragment.viewModel
            val disposables = model.compositeDisposable
            val completable = model.wishHotelRepository.removeWishHotel(wish.hotelCode)
                .g(AppSchedulers.mainScheduler)
            val observer = uh.d_2(WishListLoadErrorConsumer(model, 1), WishListSavedListAction(model, 1))
            completable.a(observer)
            b3.b_2.m(disposables, observer)
        }
    }
}
