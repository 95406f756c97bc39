package inputs

import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles the picker's "selection complete" input: the reservations selected at that moment become
 * the confirmed ones, which the screen hands back to its caller.
 */
class InputConsumer(
    private val viewModel: SyleTorListViewModel,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(input: Any) {
        viewModel.confirmedReservations.value = viewModel.selectedReservations.value.orEmpty()
    }
}
