/*
 * Dialog callback that reloads the fragment's reservations, then closes the dialog.
 */
package app.observer

import android.content.DialogInterface

class RefreshAndDismissAction(
    private val fragment: ReservationsFragment)
:   (DialogInterface) -> Unit {

    override fun invoke(p1: DialogInterface) {
        fragment.viewModel.fetchReservations()
        p1.dismiss()
    }

}
