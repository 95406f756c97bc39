/*
 * Binds one hotel and one rate to a search-result card. It sets the binding variables, formats the
 * total rate as a price with the hotel's currency symbol, and fills two image views with the same
 * logo rule. A SwitchObserver on the view model's loadingState is added in onAttached and removed
 * in onRecycled. Those calls must pair up so that a reused holder is not registered twice.
 */
package searchresult

import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchResultItemBinding2
import app.misc.ThousandsFormatter
import app.model.Hotel
import app.model.Rate
import app.observer.SwitchObserver
import app.util2.AppUtils
import com.valrevo.staypia.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import ui.base.BaseViewHolder

class HotelCardViewHolder(
    val binding: SearchResultItemBinding2,
    private val viewModel: SearchResultViewModel,
) : BaseViewHolder<SearchResultItemBinding2, Pair<Hotel, Rate>>(binding) {
    private val observer = SwitchObserver(this, 22)

    init {
        binding.viewModel = viewModel
    }

    override fun bind(data: Pair<Hotel, Rate>) {
        // Holds the adapter position at bind time, not a value from the data.
        binding.count = bindingAdapterPosition
        binding.item = data.first
        binding.headerItem = data.second

        // totalRate is truncated to an Int before formatting, so 12345.9 is formatted as 12345.
        val price = ThousandsFormatter.formatThousands(data.second.totalRate.toInt())
        binding.titleText.text =
            itemView.resources.getString(
                R.string.search_result_s_s_tilde,
                data.first.currency.symbol,
                price,
            )

        binding.icon.apply {
            val url: String? =
                if (data.second.isStaypia) {
                    setImageResource(R.drawable.search_staypia_img01)
                    return@apply
                } else {
                    // For any other rate the provider's logo URL is loaded. It is null when the
                    // rate has no provider.
                    data.second.provider?.logo
                }
            AppUtils
                .retrieveRequestManager(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
        }

        // The badge follows the same rule as the icon.
        binding.badge.apply {
            val url: String? =
                if (data.second.isStaypia) {
                    setImageResource(R.drawable.search_staypia_img01)
                    return@apply
                } else {
                    data.second.provider?.logo
                }
            AppUtils
                .retrieveRequestManager(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
        }

        binding.executePendingBindings()
    }

    override fun onAttached() {
        // The item view's context must be a LifecycleOwner, or this cast throws.
        viewModel.loadingState.observe(itemView.context as LifecycleOwner, observer)
    }

    override fun onRecycled() {
        viewModel.loadingState.removeObserver(observer)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
