/*
 * Starts the reservation picker screen, handing it both the full reservation list and the current
 * selection. The result comes back through the fragment's reservationLauncher callback.
 */
package app.ui.wiring

import android.content.Intent
import app.model.Reservation as CustomerReservation
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListActivity

class OpenReservationListHandler(
    private val fragment: UserInquiryFragment
) : (Pair<List<CustomerReservation>, List<CustomerReservation>>) -> Unit {

    override fun invoke(pair: Pair<List<CustomerReservation>, List<CustomerReservation>>) {
        val reservationList = pair.first as List<CustomerReservation>
        val selectedList = pair.second as List<CustomerReservation>
        // Both lists are copied into ArrayList because putParcelableArrayListExtra accepts only
        // that type, which also requires each reservation to be Parcelable.
        val intent = Intent(fragment.context, SyleTorListActivity::class.java).apply {
            putParcelableArrayListExtra(
                "reservation_list",
                ArrayList(reservationList)
            )
            putParcelableArrayListExtra(
                "selected_reservation_list",
                ArrayList(selectedList)
            )
        }
        fragment.reservationLauncher.launch(intent)
    }
}
