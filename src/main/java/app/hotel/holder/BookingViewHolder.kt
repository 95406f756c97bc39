/*
 * Binds a reservation's price panel: the main label shows the actual selling price, and a
 * collapsible details panel shows the price before discount and the discount as a negative amount.
 * The loading button follows the isLoading flag. Tapping the row opens or closes the details panel
 * and turns the arrow with it.
 */
package app.hotel.holder

import android.view.View
import app.databinding.ButtonPanelBindingBase
import app.misc.ThousandsFormatter
import app.observer.ReservationUiState.Contents
import app.util2.AppUtils
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.LoadingButton
import ui.base.BaseViewHolder

class BookingViewHolder(private val binding: ButtonPanelBindingBase) : BaseViewHolder<ButtonPanelBindingBase, Contents>(binding) {
    init {
        binding.buttonRow.setOnClickListener { onClick(it) }
    }

    override
    fun bind(data: Contents) {
        binding.loadingButton.setMode(if (data.isLoading) LoadingButton.LoadingMode.LOADING else LoadingButton.LoadingMode.BASIC)

        binding.executePendingBindings()

        val reservation = data.reservation

        binding.viewModel = reservation

        with(binding.leftPanel) {
            setItem(reservation)
        }

        with(binding.rightPanel) {
            // Each bind starts with the details collapsed, matching the arrow reset to 0 below, so
            // a recycled holder never keeps another item's open panel.
            AppUtils.makeGone(root)
            setListItem(reservation)
            // The pre-discount price is sellingAct plus sellingDiscount, added before toInt. For
            // example, 90 and 10 show 100 here and "- 10" as the discount below, each with the
            // currency symbol.
            extraTextFirst.text =
                binding.root.context.getString(R.string.all_concatenate_text_s_s).format(
                    reservation.sellingCurrency.symbol,
                    ThousandsFormatter.formatThousands((reservation.sellingAct + reservation.sellingDiscount).toInt()),
                )
            titleText.text =
                "- " + binding.root.context.getString(R.string.all_concatenate_text_s_s).format(
                    reservation.sellingCurrency.symbol,
                    ThousandsFormatter.formatThousands(reservation.sellingDiscount.toInt()),
                )
        }

        binding.labelText.text =
            binding.root.context.getString(R.string.all_concatenate_text_s_s).format(
                reservation.sellingCurrency.symbol,
                ThousandsFormatter.formatThousands(reservation.sellingAct.toInt()),
            )

        binding.iconView.rotation = 0F

        // This second flush applies the viewModel and item set above at once.
        binding.executePendingBindings()
    }

    /** The details row opens or closes the details panel and turns the arrow with it. */
    fun onClick(v: View) {
        if (binding.rightPanel.root.visibility == View.VISIBLE) {
            AppUtils.makeGone(binding.rightPanel.root)
            binding.iconView.rotation = 0F
        } else {
            AppUtils.makeVisible(binding.rightPanel.root)
            binding.iconView.rotation = 180F
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
