package searchresult

import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchResultBinding
import app.model.Hotel
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.searchresult2.PriceAdapter
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import ui.base.BaseViewHolder

/**
 * One hotel row of the search result list, with its prices in a nested list. While attached it
 * follows the loading state (LiveDataObserver kind 21) and turns its review quote on every
 * filterSignal tick (ObserverDispatcher kind 22).
 */
class SearchResultViewHolder(
    val binding: SearchResultBinding,
    val viewModel: SearchResultViewModel,
) : BaseViewHolder<SearchResultBinding, Hotel>(binding) {

    private val priceAdapter = PriceAdapter(viewModel)
    private val loadingObserver = LiveDataObserver(this, 21)
    private val quoteObserver = ObserverDispatcher(this, 22)

    init {
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = priceAdapter
    }

    override fun bind(data: Hotel) {
        binding.setFilter(data)
        binding.setRating(data.guestRating)
        // The price rows index hotel.rates, so the hotel is set before the rates are handed over.
        priceAdapter.hotel = data
        priceAdapter.items.clear()
        priceAdapter.items.addAll(data.rates)
        priceAdapter.notifyDataSetChanged()
        binding.executePendingBindings()
    }

    override fun onAttached() {
        // The context must be a LifecycleOwner, or the cast throws.
        val owner = itemView.context as LifecycleOwner
        viewModel.loadingState.observe(owner, loadingObserver)
        viewModel.filterSignal.observe(owner, quoteObserver)
    }

    override fun onRecycled() {
        viewModel.loadingState.removeObserver(loadingObserver)
        viewModel.filterSignal.removeObserver(quoteObserver)
    }

    companion object
}
