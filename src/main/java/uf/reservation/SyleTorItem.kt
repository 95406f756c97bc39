/*
 * List rows: a header with a reselect flag, or a reservation with a mutable selection flag.
 */
package uf.reservation

import app.model.Reservation

sealed class SyleTorItem {
    
    data class Header(val isReselect: Boolean) : SyleTorItem()
    
    data class Contents(
        val reservation: Reservation
    ) : SyleTorItem() {
        var selected = false
    }
}
