/*
 * Recomputes the binding's guestCount from the adapter's rooms whenever guests change, then
 * flushes the binding immediately.
 */
package app.searchresult

import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity
import app.guests.RoomsAndGuestsAdapter

class RoomAndGuestCountListener(private val activity: SearchResultRoomAndGuestActivity)
  : RoomsAndGuestsAdapter.GuestsViewHolder.OnGuestsChangedListener {
  override fun onGuestsChanged(roomIndex: Int, guests: RoomsAndGuestsAdapter.Guests) {
    activity.binding.apply {
      // Rooms with 2 and 1 children give 3; without a RoomsAndGuestsAdapter the count is 0.
      guestCount = (recyclerView.adapter as? RoomsAndGuestsAdapter)?.rooms?.sumBy { room ->
        room.children.size
      } ?: 0
      executePendingBindings()
    }
  }
}
