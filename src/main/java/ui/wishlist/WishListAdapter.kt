/*
 * Shows a paged wish list. PagingDataAdapter tells Wish rows apart by hotelCode and compares their
 * contents by equality. Each holder binds one Wish and formats its star rating as a plural. A tap
 * on a row calls onClickWishProfile. The heart calls WishViewHolder.onClickWish through
 * binding.viewModel, and that method flips isChecked on the item itself before it calls
 * onClickWish. Both callbacks receive the holder's current adapter position and are skipped while
 * the holder has none.
 */
package ui.wishlist

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseViewHolder
import com.valrevo.staypia.R
import app.databinding.ItemDetailBinding
import app.analytics.inflateBinding
import app.model.Wish
import app.text.PluralsFormatter
import app.util.ClickHelper

class WishListAdapter(
    private val onClickWish: (Wish, Int) -> Unit,
    private val onClickWishProfile: (Wish, Int) -> Unit,
) : PagingDataAdapter<Wish, WishListAdapter.WishViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishViewHolder {
        val binding = inflateBinding<ItemDetailBinding>(parent, R.layout.viewholder_wish)
        val holder = WishViewHolder(binding)
        // The layout calls back into the holder, for example into onClickWish when the heart is
        // tapped.
        binding.viewModel = holder
        return holder
    }

    override fun onBindViewHolder(holder: WishViewHolder, position: Int) {
        // getItem returns null for placeholders, and those rows are left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Wish>() {
            override fun areItemsTheSame(oldItem: Wish, newItem: Wish) =
                oldItem.hotelCode == newItem.hotelCode

            // A row whose hotelCode matches but whose fields changed is rebound rather than
            // replaced.
            override fun areContentsTheSame(oldItem: Wish, newItem: Wish) =
                oldItem == newItem
        }
    }

    inner class WishViewHolder(val binding: ItemDetailBinding) :
        BaseViewHolder<ItemDetailBinding, Wish>(binding) {
        override fun bind(item: Wish) {
            binding.item = item
            val context = binding.tvGrade.context
            binding.tvGrade.text = PluralsFormatter.format(
                context.resources,
                R.string.plurals_d_star,
                R.string.plurals_d_stars,
                item.wishHotelInfo.starRating
            )
            // Looks the item up again when the tap happens instead of capturing item, so a reused
            // row reports the wish at its current position.
            ClickHelper.setClickListener(binding.root, 0L) {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { position -> getItem(position)?.let { onClickWishProfile(it, position) } }
            }
            // Applies the bindings now, so the row holds its data before it is measured instead of
            // on the next frame.
            binding.executePendingBindings()
        }

        /**
         * The heart of the row (through the binding): flips the wish, redraws the heart, and
         * hands the wish to onClickWish, which adds or removes it by isChecked.
         */
        fun onClickWish(item: Wish?) {
            if (item == null) return
            // The Wish is changed in place, and binding.item is set again so the heart redraws
            // with the new state.
            item.isChecked = !item.isChecked
            binding.item = item
            adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { position -> this@WishListAdapter.onClickWish(item, position) }
        }
    }
}
