/*
 * Shows currency codes in a list and marks the row whose item is the same instance as
 * selectedCurrency. Taps are reported through onCurrencySelected. Each view holder keeps a
 * reference to its adapter. Its click listener uses it to look up the tapped item, and bind uses
 * it to read the current selection. The diff callback treats two items as the same row only when
 * they are the same object. It treats them as unchanged when their codes are equal.
 */
package currency

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewUtils
import app.util.ClickHelper
import app.databinding.TitleSubtitleBindingBase
import app.model.CurrencyCode
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

class CurrencyAdapter(
    private var selectedCurrency: CurrencyCode?,
    private val onCurrencySelected: (CurrencyCode) -> Unit,
) : ListAdapter<CurrencyCode, CurrencyAdapter.CurrencyViewHolder>(diffCallback) {
    /**
     * Starts with no selection, so no row is marked selected.
     */
    constructor(
        onCurrencySelected: (CurrencyCode) -> Unit,
    ) : this(null, onCurrencySelected)

    class CurrencyViewHolder(
        private val binding: TitleSubtitleBindingBase,
        private val adapter: CurrencyAdapter,
    ) : BaseViewHolder<TitleSubtitleBindingBase, CurrencyCode>(binding) {
        init {
            // The listener is installed once per holder. It reads the position at click time
            // because a reused holder moves between rows.
            ClickHelper.setClickListener(binding.root, 0L) {
                val position = bindingAdapterPosition
                // The position is NO_POSITION while the holder is being removed or the data is
                // changing, and a tap in that state is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onCurrencySelected(adapter.getItem(position))
                }
            }
        }

        override fun bind(data: CurrencyCode) {
            // This is a reference check. A different CurrencyCode object with the same code is not
            // marked as selected.
            binding.selected = data === adapter.selectedCurrency
            binding.subtitle = data.code
            val formatter = binding.root.context.resources.getString(R.string.currency_symbol_s)
            // The title is the currency_symbol_s string with the symbol filled in. The subtitle
            // shows the raw code.
            binding.title = String.format(formatter, data.symbol)
            binding.executePendingBindings()
        }

        companion object {
            private const val DEFAULT_POSITION = 0
        }
    }

    override fun onBindViewHolder(
        holder: CurrencyViewHolder,
        position: Int,
    ) = getItem(position)?.let { holder.bind(it) } ?: Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ViewUtils.inflateBinding<TitleSubtitleBindingBase>(
        parent,
        R.layout.viewholder_currency,
    ).let { binding -> CurrencyViewHolder(binding, this) }

    /**
     * If two lists hold equal codes as different instances, the rows count as different items.
     * Those rows are removed and inserted rather than kept.
     */
    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<CurrencyCode>() {
                override fun areItemsTheSame(
                    left: CurrencyCode,
                    right: CurrencyCode,
                ) = left === right

                override fun areContentsTheSame(
                    left: CurrencyCode,
                    right: CurrencyCode,
                ) = left.code == right.code
            }
    }
}
