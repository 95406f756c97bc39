/*
 * Shows hotel map cards in a RecyclerView through ListAdapter, which diffs submitted lists by
 * hotel id and equality. Each holder binds its cheapest rate and a star-grade label. Each holder
 * also subscribes to the view model's refreshSignal, using the card's context as the lifecycle
 * owner.
 */
package app.prirebex

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HotelMapCardBinding
import app.analytics.inflateBinding
import app.model.Hotel
import app.observer.LiveDataObserver
import app.text.PluralsFormatter
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.map.PrireBexViewModel
import ui.base.BaseViewHolder

// The star-grade text, shown only for a hotel with a star rating, is the binding's priceText.
private val HotelMapCardBinding.tvGrade get() = priceText

class HotelListAdapter(private val hotelsViewModel:PrireBexViewModel) : ListAdapter<Hotel, RecyclerView.ViewHolder>(HOTEL_DIFF_CALLBACK) {
    /**
     * A public copy of the last non-null list given to submitList. It is replaced in full on each
     * such call.
     */
    val hotelItems:MutableList<Hotel> = arrayListOf()

    override fun submitList(list: List<Hotel>?) {
        super.submitList(list)
        // A null list clears the adapter's displayed items but leaves hotelItems unchanged.
        list?.let {
            this.hotelItems.clear()
            this.hotelItems.addAll(it)
        }
    }

    /**
     * The cast holds because onCreateViewHolder returns only HotelViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HotelViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateBinding<HotelMapCardBinding>(R.layout.viewholder_map_hotel)
        return HotelViewHolder(binding, hotelsViewModel)
    }

    companion object {
        /**
         * Id equality marks the same hotel. Full equality then decides whether its card needs
         * rebinding.
         */
        val HOTEL_DIFF_CALLBACK: DiffUtil.ItemCallback<Hotel> =
            object : DiffUtil.ItemCallback<Hotel>() {
                override fun areItemsTheSame(oldItem: Hotel, newItem: Hotel): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Hotel, newItem: Hotel): Boolean {
                    return oldItem == newItem
                }
            }
    }

    class HotelViewHolder(val binding: HotelMapCardBinding, viewModel:PrireBexViewModel) : BaseViewHolder<HotelMapCardBinding, Hotel>(binding) {
        init {
            binding.viewModel = viewModel
            // This requires the item view's context to be a LifecycleOwner, or the cast throws.
            // Each new holder adds its own observer.
            viewModel.refreshSignal.observe(itemView.context as LifecycleOwner, LiveDataObserver(this, 15))
        }

        companion object {
            val ZERO_INDEX: Int = 0
        }

        override fun bind(hotel: Hotel) {

            binding.setHotel(hotel)

            // Hotels with no rates give null here, so detail and position are both bound as null.
            val minRate = hotel.rates.minByOrNull {
                it.totalRate
            }

            binding.detail = minRate
            // The cheapest total rate is passed, truncated to Int.
            binding.setPosition(binding.detail?.totalRate?.toInt())
            // tvGrade resolves to the binding's priceText through the extension property above.
            binding.tvGrade.text = PluralsFormatter.format(binding.tvGrade.context.resources, R.string.plurals_d_star, R.string.plurals_d_stars, hotel.starRating)
            // Applies the bindings at once, so the card shows this hotel before RecyclerView lays
            // it out.
            binding.executePendingBindings()
        }
    }
}
