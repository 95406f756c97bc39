package clicks

import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel
import io.reactivex.rxjava3.functions.Consumer
import uf.reservation.SyleTorItem

/**
 * Handles a click on a reservation row of the reservation picker. The row's selected flag has
 * already been flipped by the card, so a selected row's reservation joins the selection and an
 * unselected one leaves it.
 */
class ItemClickConsumer(
    private val viewModel: SyleTorListViewModel,
    private val kind: Int
) : Consumer<SyleTorItem.Contents> {

    override fun accept(item: SyleTorItem.Contents) {
        val others = viewModel.selectedReservations.value.orEmpty()
            .filter { it.bookingCode != item.reservation.bookingCode }
        viewModel.selectedReservations.value = if (item.selected) others + item.reservation else others
    }
}
