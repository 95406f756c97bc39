/*
 * Shows a list of MainHotel cards and diffs each new list through DIFF_CALLBACK.
 * onCreateViewHolder inflates the card and wires its card and icon taps once per holder.
 * onBindViewHolder passes each item to the holder, which sets it on the binding and fills the star
 * and review texts through PluralsFormatter. Taps are matched to a position and item when they
 * happen, so a recycled holder reports the row it shows now.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewUtils
import app.databinding.HotelCardBinding2 as HotelCardBinding
import app.model.MainHotel
import app.text.PluralsFormatter
import app.util.ClickHelper
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

// The card's star and review count texts.
private val HotelCardBinding.tvStars get() = ratingText
private val HotelCardBinding.tvReview get() = reviewText

class HotelsOfCountryAdapter(
    private val onHotelClick: (Int, MainHotel) -> Unit,
    val onHotelWishClick: (Int, MainHotel) -> Unit
) : ListAdapter<MainHotel, HotelsOfCountryAdapter.HotelsOfCountryViewHolder>(
    DIFF_CALLBACK
) {
    class HotelsOfCountryViewHolder(
        val binding: HotelCardBinding
    ) : BaseViewHolder<HotelCardBinding, MainHotel>(binding) {

        init {
            binding.clearItem()
        }

        override fun bind(item: MainHotel) {
            binding.also {
                it.setItem(item)

                // A null rating skips this block and leaves the star text untouched here.
                // Otherwise the value goes through toInt, and the count and both resource ids go
                // to PluralsFormatter.
                item.starRating?.toInt()?.let { stars ->
                    it.tvStars.text = PluralsFormatter.format(
                        it.tvStars.context.resources,
                        R.string.plurals_d_star,
                        R.string.plurals_d_stars,
                        stars
                    )
                }

                item.numberOfReviews?.toInt()?.let { reviews ->
                    it.tvReview.text = PluralsFormatter.format(
                        it.tvReview.context.resources,
                        R.string.plurals_d_review,
                        R.string.plurals_d_reviews,
                        reviews
                    )
                }

                // Applies the binding at once instead of on the next frame, so the row is measured
                // with this hotel's data.
                it.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelsOfCountryViewHolder {
        val binding = ViewUtils.inflateBinding<HotelCardBinding>(
            parent,
            R.layout.viewholder_hotels_of_country_child
        )

        // Listeners are set here once rather than in bind, and the position is read on each tap.
        // NO_POSITION, which a removed or not yet laid out row reports, is ignored so getItem
        // never gets -1.
        return HotelsOfCountryViewHolder(binding).also { holder ->
            ClickHelper.setClickListener(binding.root, 0L) {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onHotelClick(position, getItem(position))
            }
            binding.icon.setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onHotelWishClick(position, getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: HotelsOfCountryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // Public so that ActionClickListener can look up the clicked hotel.
    public override fun getItem(position: Int): MainHotel = super.getItem(position)

    companion object {
        // Items count as the same only when fully equal, and their contents count as the same when
        // the ids match.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MainHotel>() {
            override fun areItemsTheSame(
                oldItem: MainHotel,
                newItem: MainHotel
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: MainHotel,
                newItem: MainHotel
            ): Boolean = oldItem.id == newItem.id
        }
    }


}
