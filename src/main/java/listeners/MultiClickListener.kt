/*
 * Routes a click to one of five handlers chosen by from, casting one and two per branch, so a
 * mismatched pair throws. The inquiry branch toggles the previously selected row and then the
 * clicked one, storing the outcome in the adapter's selectedPosition. Its lastClickedId holds the
 * time of the last handled click for a 300 ms debounce.
 */
package listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.ButtonCardBinding
import app.home.adapters.ReviewsFromInfluencersAdapter
import app.hotel.holder.BookingViewHolder
import app.inquiry.InquiryAdapter
import app.model.SearchHistoryData
import app.observer.ReservationUiState
import app.observer.ReservationsAdapter
import app.search.keyword.KeywordRecentHolder
import searchadapter.KeywordHistoryAdapter

/**
 * two may be null only for from 0, because every other branch casts it to a non-null type and
 * throws on null.
 */
class MultiClickListener(val one: Any, val two: Any?,val from: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(from){
            // The dialog is dismissed first, then the callback, if any, gets that same dialog.
            0 -> (one as AlertDialog).dismiss().run { (two as ((AlertDialog) -> Unit)?)?.invoke(one) }
            1 -> {
                val viewHolder = (one as BookingViewHolder)
                val adapter = (two as ReservationsAdapter)
                viewHolder.bindingAdapterPosition.takeIf { it != -1 }?.let { pos ->
                    (adapter.getItem(pos) as ReservationUiState.Contents).reservation.let{
                        // The handler receives both the reservation and its adapter position.
                        adapter.onItemClick(it,pos)
                    }
                }
            }

            2 -> {
                one as ReviewsFromInfluencersAdapter.ReviewViewHolder
                two as ButtonCardBinding
                ReviewsFromInfluencersAdapter.ReviewViewHolder.VIEW_TYPE
                val i = one.bindingAdapterPosition
                if (i != -1){
                    // A null item skips the call even when the position is valid.
                    two.item?.let {
                        one.onClickGoToCity(i,it)
                    }
                }
            }
            3 -> {
                val adapter = one as InquiryAdapter
                val holder =  two as InquiryAdapter.InquiryViewHolder
                // lastClickedId stores a currentTimeMillis timestamp: with the last handled click
                // at 1000 and now at 1250, the difference of 250 is under 300, so the click is
                // ignored.
                val now = System.currentTimeMillis()

//            Debounce 300 ms
                if (now - adapter.lastClickedId < 300) return

                // With no position the click is dropped and the timestamp is left unchanged.
                holder.bindingAdapterPosition.takeIf { it != -1 }?.let { pos ->

                    // collapse previously expanded item
                    val prev = adapter.selectedPosition
                    if (prev != -1) {
                        adapter.viewHolderAt(prev)?.toggleBodyVisibility()
                    }

                    // toggle current
                    val newExpanded = adapter.viewHolderAt(pos)?.toggleBodyVisibility() == true
                    adapter.selectedPosition = if (newExpanded) pos else -1

                    if (newExpanded) adapter.onItemClick(pos, adapter.getItem(pos))

                    // The time is read again after the handler runs, so the debounce window starts
                    // when handling ends.
                    adapter.lastClickedId = System.currentTimeMillis()
                }
            }
            else -> {
                val viewHolder = (one as KeywordRecentHolder)
                val adapter = (two as KeywordHistoryAdapter)
                viewHolder.bindingAdapterPosition.takeIf { it != -1 }?.let { pos ->
                    val searchHistory = adapter.items[pos] as SearchHistoryData
                    // onNext hands the history entry to the subject's subscribers instead of
                    // handling it here.
                    adapter.viewModel.suggestionSubject.onNext(searchHistory)
                }
            }
        }
    }
}
