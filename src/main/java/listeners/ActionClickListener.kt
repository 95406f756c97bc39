/*
 * Routes a click to one of five handlers chosen by from, casting the untyped one and two to the
 * types that branch needs, so a mismatched pair makes onClick throw. Branches that read a holder's
 * bindingAdapterPosition drop the click when it is -1, RecyclerView's value for a holder with no
 * adapter position.
 */
package listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.ProfileImageBinding
import app.home.adapters.HotelsOfCountryAdapter
import app.home.adapters.RecentSearchesAdapter
import app.hotel.holder.BookingViewHolder
import app.velratix.FenmeFenHolder
import app.model.MainHotel
import app.observer.ReservationUiState
import app.observer.ReservationsAdapter
import com.valrevo.staypia.ui.view.GarsatorView

/**
 * Any from outside 0 to 3 reaches the else branch, which expects a RecentSearchViewHolder and a
 * ProfileImageBinding.
 */
class ActionClickListener(val one: Any, val two: Any,val from: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(from){
            // Calls one.second with two as its argument; both casts must hold or this throws.
            0 -> (one as Pair<*, *>).second.run { (one.second as (AlertDialog) -> Unit).invoke(two as AlertDialog) }
            1 -> {
                val viewHolder = (one as BookingViewHolder)
                val adapter = (two as ReservationsAdapter)
                viewHolder.bindingAdapterPosition.takeIf { it != -1 }?.let { pos ->
                    (adapter.getItem(pos) as ReservationUiState.Contents).reservation.let{
                        adapter.onDetailClick(it.paxInfo)
                    }
                }
            }
            2 -> {
                // These bare casts smart-cast one and two, so the call below can use their
                // concrete types.
                one as FenmeFenHolder
                two as GarsatorView
                FenmeFenHolder.INITIAL_INDEX
                one.onClickGarsator(two.getGarsator())
            }
            3 -> {
                one as HotelsOfCountryAdapter.HotelsOfCountryViewHolder
                two as HotelsOfCountryAdapter
                one.bindingAdapterPosition.takeIf { it != -1 }?.let { idx ->
                    val hotel = two.getItem(idx) as MainHotel
                    two.onHotelWishClick(idx, hotel)
                }
            }
            else -> {
                one as RecentSearchesAdapter.RecentSearchViewHolder
                two as ProfileImageBinding
                RecentSearchesAdapter.RecentSearchViewHolder.VIEW_TYPE
                one.bindingAdapterPosition.takeIf { it != -1 }?.let { idx ->
                    two.model?.let {
                        one.onSearchClick(it.id)
                    } }
                }

        }
    }
}
