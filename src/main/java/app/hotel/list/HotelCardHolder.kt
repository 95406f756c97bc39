/*
 * Binds a hotel header item to its layout and wires two taps: the start icon calls the profile
 * callback, and the container passes the destination name and destination (empty when null) to the
 * view-hotels callback.
 */
package app.hotel.list

import app.databinding.HeaderInfoBinding
import app.model.IxdeVoResult
import ui.base.BaseViewHolder

class HotelCardHolder(
    private val binding: HeaderInfoBinding,
    private val onClickViewHotels: (String, String) -> Unit,
    private val onClickMoveToProfile: () -> Unit,
) : BaseViewHolder<HeaderInfoBinding, IxdeVoResult>(binding) {

    override fun bind(data: IxdeVoResult) {
        binding.info = data
        binding.iconStart.setOnClickListener {
            onClickMoveToProfile.invoke()
        }
        binding.container.setOnClickListener {
            onClickViewHotels.invoke(data.destinationName ?: "", data.destination ?: "")
        }
    }

    companion object {
        const val TYPE_HOTEL = 0
    }
}
