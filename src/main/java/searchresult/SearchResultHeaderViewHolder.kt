package searchresult

import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchResultItemBinding
import app.prirebex.PrireBexVisibilityObserver
import app.signin.policy.TaggedObserver
import app.state.ScrollGate
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import ui.base.BaseViewHolder

class SearchResultHeaderViewHolder(
    private val binding: SearchResultItemBinding,
    viewModel: SearchResultViewModel,
) : BaseViewHolder<Any>(binding) {
    init {
        (itemView.context as LifecycleOwner).apply {
            binding.viewModel = viewModel
            // Sets the lifecycle owner so LiveData expressions in the layout keep updating.
            binding.lifecycleOwner = this
            // Both gates are handed to the map-visibility observer and the hotel-list observer, so
            // both observers work through the same two instances.
            val mapEventManager = ScrollGate()
            val listEventManager = ScrollGate()

            viewModel.combinedState.observe(
                this,
                PrireBexVisibilityObserver(
                    mapEventManager = mapEventManager,
                    listEventManager = listEventManager,
                    viewHolder = this@SearchResultHeaderViewHolder,
                    observer = 1,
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

            viewModel.sortIndex.observe(
                this,
                TaggedObserver(this@SearchResultHeaderViewHolder, 15),
            )
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
