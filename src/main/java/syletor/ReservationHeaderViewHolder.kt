/*
 * Binds a reservation-list header by passing the item's isReselect flag to the layout.
 */
package syletor

import app.databinding.FlagTextBinding
import uf.reservation.SyleTorItem
import ui.base.BaseViewHolder

class ReservationHeaderViewHolder(private val binding: FlagTextBinding) : BaseViewHolder<FlagTextBinding, SyleTorItem.Header>(binding){
    override fun bind(data: SyleTorItem.Header) {
        binding.setFlag(data.isReselect)
    }
}
