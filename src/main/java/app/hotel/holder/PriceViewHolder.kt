/*
 * Binds a reservation to an image-and-text row: it sets the binding's item and shows the actual
 * selling price, cut to a whole number by toInt, with its currency symbol. Bindings are flushed at
 * once so a recycled row shows the new values.
 */
package app.hotel.holder

import app.databinding.ImageTextBindingBase
import app.misc.ThousandsFormatter
import app.model.Reservation
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

class PriceViewHolder(private val binding: ImageTextBindingBase) : BaseViewHolder<ImageTextBindingBase, Reservation>(binding) {
    override fun bind(data: Reservation) {
        with(binding) {
            setItem(data)
            detailText.text =
                binding.root.context.getString(R.string.all_concatenate_text_s_s).format(
                    data.sellingCurrency.symbol,
                    ThousandsFormatter.formatThousands(data.sellingAct.toInt()),
                )
            executePendingBindings()
        }
    }
}
