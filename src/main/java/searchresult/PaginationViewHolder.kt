/*
 * Draws the page navigator under the search results. There are two arrow cards and seven text
 * slots. The slots show either every page or a window around the current page with ellipses. Pages
 * are numbered from 1: index is the current page and count is the number of pages. The init block
 * binds the view model and registers observers on the host's current page, page count and price
 * visibility.
 */
package searchresult

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchResultBinding2
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.util2.AppUtils
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import ui.base.BaseViewHolder

class PaginationViewHolder(
    val binding: SearchResultBinding2,
    val viewModel: SearchResultViewModel,
) : BaseViewHolder<SearchResultBinding2, Any>(binding) {
    /**
     * The list order defines the slots: the view at position i is slot i, whatever its name.
     */
    private var pageButtons: List<TextView> =
        listOf(
            binding.nameText,
            binding.addressText,
            binding.priceText,
            binding.ratingText,
            binding.reviewCountText,
            binding.distanceText,
            binding.badgeText,
        )

    init {
        binding.setViewModel(viewModel)
        (binding.root.context as LifecycleOwner).apply {
            viewModel.currentPage.observe(this, LiveDataObserver(this@PaginationViewHolder, 20))
            viewModel.pageCount.observe(this, ObserverDispatcher(this@PaginationViewHolder, 21))
            viewModel.isPriceVisible.observe(this, SwitchObserver(this@PaginationViewHolder, 21))
        }
    }

    fun updatePagination(
        index: Int,
        count: Int,
    ) {
        binding.run {
            // The bottom card is enabled only after page 1 and is greyed on page 1.
            bottomCard.isEnabled = index > 1

            val cardColor = if (index == 1) R.color.color_F9F9F9 else R.color.color_FFFFFF
            bottomCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, cardColor))

            binding.rightImage.setImageDrawable(
                ContextCompat
                    .getDrawable(
                        binding.root.context,
                        R.drawable.common_arr_right_o_14,
                    )?.also {
                        // The right image is tinted grey on page 1 and black otherwise.
                        val tintColor = if (index == 1) R.color.color_BDBDBD else R.color.color_000000
                        it.setTint(ContextCompat.getColor(binding.root.context, tintColor))
                    },
            )

            // The top card and the left image follow the last page, in the same way the bottom
            // card follows the first.
            topCard.isEnabled = index < count

            val cardColor1 = if (index == count) R.color.color_F9F9F9 else R.color.color_FFFFFF
            topCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, cardColor1))

            binding.leftImage.setImageDrawable(
                ContextCompat
                    .getDrawable(
                        binding.root.context,
                        R.drawable.common_arr_right_o_14,
                    )?.also {
                        val tintColor1 = if (index == count) R.color.color_BDBDBD else R.color.color_000000
                        it.setTint(ContextCompat.getColor(binding.root.context, tintColor1))
                    },
            )

            pageButtons.forEachIndexed { i, view ->
                when {
                    // With five pages or fewer, slots 0 to count-1 show 1 to count and the rest
                    // are hidden. For example, count 3 shows 1 2 3.
                    count <= 5 -> {
                        if (i < count) {
                            AppUtils.makeVisible(view)
                        } else {
                            AppUtils.makeGone(view)
                        }
                        view.text = (i + 1).toString()
                    }

                    // Middle window with all seven slots. For example, index 6 and count 10 give 1
                    // … 5 6 7 … 10.
                    index >= 4 && index <= count - 3 -> {
                        AppUtils.makeVisible(view)
                        when (i) {
                            0 -> view.text = "1"
                            1 -> view.text = "..."
                            2 -> view.text = (index - 1).toString()
                            3 -> view.text = index.toString()
                            4 -> view.text = (index + 1).toString()
                            5 -> view.text = "..."
                            6 -> view.text = count.toString()
                        }
                    }

                    else -> {
                        // Near either end only six slots are used, so slot 6 is hidden.
                        if (i != 6) {
                            AppUtils.makeVisible(view)
                        } else {
                            AppUtils.makeGone(view)
                        }

                        when {
                            // This is tested before the end case. For example, index 2 and count 9
                            // give 1 2 3 4 … 9. With count 6, index 3 also takes this layout: 1 2
                            // 3 4 … 6.
                            index < 4 -> {
                                when (i) {
                                    4 -> view.text = "..."
                                    5 -> view.text = count.toString()
                                    else -> view.text = (i + 1).toString()
                                }
                            }

                            // Slots 2 to 5 show the last four pages. For example, index 9 and
                            // count 10 give 1 … 7 8 9 10. With count 6, index 4 gives 1 … 3 4 5 6.
                            index > count - 3 -> {
                                when (i) {
                                    0 -> view.text = "1"
                                    1 -> view.text = "..."
                                    else -> view.text = (count + i - 5).toString()
                                }
                            }

                            else -> {}
                        }
                    }
                }

                // The current page is highlighted by matching its text. An ellipsis never matches,
                // so only the slot showing index turns orange.
                val color = if (view.text == index.toString()) R.color.color_E67C36 else R.color.color_000000
                view.setTextColor(ContextCompat.getColor(view.context, color))
            }
        }
    }

    companion object {
        private const val FIRST_PAGE = 0
    }
}
