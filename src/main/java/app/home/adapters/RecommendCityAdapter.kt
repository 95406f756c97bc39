/*
 * Lays out recommended cities in a staggered grid with a four-row pattern that repeats. Each bind
 * sets the row's span and the city image's aspect ratio from the holder's position, then sets the
 * city and its hotel count text. Holders are reused across positions, so both layout values are
 * set on every bind rather than once at creation. DIFF_CALLBACK treats cities with the same name
 * as one item and compares their contents by equality.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.ViewUtils
import app.databinding.ProfileImageBinding2
import app.model.RecommendCity
import app.text.PluralsFormatter
import app.util.ClickHelper
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

// The binding's slot-3 text (tv_hotel_count) stands in its base class as nameText.
private val ProfileImageBinding2.tvHotelCount get() = nameText

class RecommendCityAdapter : ListAdapter<RecommendCity, RecommendCityAdapter.RecommendCityViewHolder>(
    DIFF_CALLBACK
) {
    class RecommendCityViewHolder(
        val binding: ProfileImageBinding2
    ) : BaseViewHolder<ProfileImageBinding2, RecommendCity>(binding) {

        /**
         * Reads adapterPosition at bind time. While it is -1 the span and ratio changes are
         * skipped, and the holder keeps its earlier layout. The cast to
         * StaggeredGridLayoutManager.LayoutParams needs the list to use that layout manager, or it
         * throws ClassCastException.
         */
        override fun bind(item: RecommendCity) {

            // setting for staggered grid layout
            adapterPosition.takeIf { it != -1 }?.also {
                (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = it % 4 == 3

                // Every fourth row (remainder 3) spans the full width with a wide 320:162 image.
                // Remainder 0 is a tall 154:258 tile, and remainders 1 and 2 are short 154:122
                // tiles. Example: position 7 gives 3, a full-width row; position 4 gives 0, a tall
                // tile.
                when (it % 4) {
                    0 -> {
                        binding.ivCity.apply {
                            updateLayoutParams<ConstraintLayout.LayoutParams> {
                                dimensionRatio = "154:258"
                            }
                        }
                    }
                    1, 2 -> {
                        binding.ivCity.apply {
                            updateLayoutParams<ConstraintLayout.LayoutParams> {
                                dimensionRatio = "154:122"
                            }
                        }
                    }
                    3 -> {
                        binding.ivCity.apply {
                            updateLayoutParams<ConstraintLayout.LayoutParams> {
                                dimensionRatio = "320:162"
                            }
                        }
                    }
                }
            }

            binding.also {
                it.profile = item
                // The hotel count and both plural resource ids go to PluralsFormatter. This is
                // written after profile is set, so it is the last text set on tvHotelCount in this
                // bind.
                it.tvHotelCount.text = PluralsFormatter.format(
                    it.tvHotelCount.context.resources,
                    R.string.plurals_d_hotel,
                    R.string.plurals_d_hotels,
                    item.hotelCount
                )
                // Applies the new city at once, so the resized image and texts are measured
                // together on this layout pass.
                it.executePendingBindings()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendCityViewHolder {
        val binding = ViewUtils.inflateBinding<ProfileImageBinding2>(
            parent,
            R.layout.viewholder_recommend_city_child
        )
        return RecommendCityViewHolder(binding).apply {
            ClickHelper.setClickListener(binding.root, 0L) { }
        }
    }

    override fun onBindViewHolder(holder: RecommendCityViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendCity>() {
            override fun areContentsTheSame(
                oldItem: RecommendCity,
                newItem: RecommendCity
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: RecommendCity,
                newItem: RecommendCity
            ): Boolean = oldItem.name == newItem.name
        }
    }


}
