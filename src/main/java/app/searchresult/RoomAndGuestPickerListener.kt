/*
 * Opens a bottom-sheet list of child ages when a child's age slot is tapped, and writes the chosen
 * age back to the adapter.
 */
package app.searchresult

import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity
import app.guests.RoomsAndGuestsAdapter
import app.ui.picker.ListPickerBottomSheet

class RoomAndGuestPickerListener(
  private val activity: SearchResultRoomAndGuestActivity
) : RoomsAndGuestsAdapter.GuestsViewHolder.OnChildAgeSelectedListener {
  override fun onChildAgeSelected(roomIndex: Int, childIndex: Int) {
    // Ages 0 through 10 inclusive, 11 entries. The picker's labels are built from this list in
    // order, so a picked position indexes it directly.
    val ages = (0..10).toList()
    val adapter = activity.binding.recyclerView.adapter as? RoomsAndGuestsAdapter
    // Without an entry at childIndex, nothing is preselected.
    val selectedAge = adapter?.getGuests(roomIndex)?.children
      ?.takeIf { it.size > childIndex }?.get(childIndex)
    ListPickerBottomSheet.newInstance(
      ages.map { activity.getString(R.string.rooms_and_guests_d).format(it) },
      selectedAge?.let { activity.getString(R.string.rooms_and_guests_d).format(it) }) {
      adapter?.updateChildAge(roomIndex, childIndex, ages[it])
    }.show(activity.supportFragmentManager, null)
  }
}
