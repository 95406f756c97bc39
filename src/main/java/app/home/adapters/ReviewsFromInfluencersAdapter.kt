/*
 * Shows influencer feed cards. The note text and the button both report a tap with the row
 * position and the feed item through the onCityClick callback given to each holder. The holder
 * reads the item from its binding at tap time, so taps before the first bind do nothing.
 * DIFF_CALLBACK counts items the same only when fully equal, and their contents the same when
 * feedPk matches.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.ViewUtils
import app.databinding.ButtonCardBinding
import app.model.InfluencerFeed
import app.util.ClickHelper
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

class ReviewsFromInfluencersAdapter(
    private val onCityClick: (Int, InfluencerFeed) -> Unit
) : ListAdapter<InfluencerFeed, ReviewsFromInfluencersAdapter.ReviewViewHolder>(
    DIFF_CALLBACK
) {
    class ReviewViewHolder(
        val binding: ButtonCardBinding,
        val onClickGoToCity: (Int, InfluencerFeed) -> Unit,
    ) : BaseViewHolder<ButtonCardBinding, InfluencerFeed>(binding) {
        /**
         * Listeners are set once per holder rather than on each bind. adapterPosition is read when
         * the tap happens, so it follows the row the holder shows now.
         */
        init {
            ClickHelper.setClickListener(binding.noteText, 0L) {
                binding.item?.let { onClickGoToCity(adapterPosition, it) }
            }
            ClickHelper.setClickListener(binding.button, 0L) {
                binding.item?.let { onClickGoToCity(adapterPosition, it) }
            }
        }
        override fun bind(item: InfluencerFeed) {
            binding.also {
                it.item = item
                // Applies the new item at once, so the card is measured with it.
                it.executePendingBindings()
            }
        }
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ViewUtils.inflateBinding<ButtonCardBinding>(
            parent,
            R.layout.viewholder_reviews_from_influencers_child
        )
        return ReviewViewHolder(binding, onCityClick)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InfluencerFeed>() {
            override fun areItemsTheSame(
                oldItem: InfluencerFeed,
                newItem: InfluencerFeed
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: InfluencerFeed,
                newItem: InfluencerFeed
            ): Boolean = oldItem.feedPk == newItem.feedPk
        }
    }


}
