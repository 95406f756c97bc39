/*
 * Wires the search-result header, when the holder is created, to three view-model streams on the
 * hosting LifecycleOwner. Two boolean refs are shared by the combined-state observer and
 * HotelListObserver. One is the map flag and the other records whether the hotel list is empty.
 * HotelListObserver writes the list flag and reads both flags to show or hide the contents
 * container.
 */
package searchresult

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.model.Hotel
import app.util2.AppUtils
import app.databinding.SearchResultItemBinding
import app.prirebex.PrireBexVisibilityObserver
import app.signin.policy.TaggedObserver
import kotlin.jvm.internal.Ref.BooleanRef as ScrollGate
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import ui.base.BaseViewHolder

class SearchResultHeaderViewHolder(
    @JvmField val binding: SearchResultItemBinding,
    viewModel: SearchResultViewModel,
) : BaseViewHolder<SearchResultItemBinding, Any>(binding) {
    init {
        (itemView.context as LifecycleOwner).apply {
            binding.viewModel = viewModel
            // Lets LiveData used in the layout's expressions update the header while the host is
            // active.
            binding.lifecycleOwner = this
            // A BooleanRef starts false, so the contents stay hidden until the combined-state
            // observer sets this flag.
            val mapEventManager = ScrollGate()
            val listEventManager = ScrollGate()

            viewModel.combinedState.observe(
                this,
                PrireBexVisibilityObserver(
                    mapEventManager,
                    listEventManager,
                    this@SearchResultHeaderViewHolder,
                    1,
                ),
            )

            viewModel.hotelList.observe(
                this,
                HotelListObserver(
                    listEventManager = listEventManager,
                    mapEventManager = mapEventManager,
                    postEvent = this@SearchResultHeaderViewHolder,
                ),
            )

            // The hotel count goes to a TaggedObserver created with tag 15 for this holder.
            viewModel.hotelCount.observe(
                this,
                TaggedObserver(this@SearchResultHeaderViewHolder, 15),
            )
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}

/**
 * The hotel-list half of the header's visibility, sharing its two flags with the
 * PrireBexVisibilityObserver of the same holder: it stores whether the list is empty, and the
 * contents show only when loading has finished and hotels were found.
 */
class HotelListObserver(
    private val listEventManager: ScrollGate,
    private val mapEventManager: ScrollGate,
    private val postEvent: SearchResultHeaderViewHolder,
) : Observer<List<Hotel>> {

    /**
     * Runs on each new hotel list. The container is shown only when the map flag is true and the
     * list has items.
     */
    override fun onChanged(value: List<Hotel>) {
        // The empty flag is stored first so that the check below, and the other observer, see the
        // current list.
        listEventManager.element = value.isEmpty()
        // For example, map flag true with 3 hotels shows the contents. A false map flag, or an
        // empty list, hides them.
        if (!mapEventManager.element || listEventManager.element) {
            AppUtils.makeGone(postEvent.binding.clContentsContainer)
        } else {
            AppUtils.makeVisible(postEvent.binding.clContentsContainer)
        }
    }
}
