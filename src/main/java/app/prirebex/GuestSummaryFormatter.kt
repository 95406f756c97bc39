/*
 * Builds a "people / rooms" summary from the encoded rooms string of a SearchParams. Rooms are
 * separated by "|", and each room is "adults:child,child". The plural strings come from the view
 * model's resources provider.
 */
package app.prirebex

import androidx.arch.core.util.Function
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.map.PrireBexViewModel

class GuestSummaryFormatter(private val hotelsViewModel: PrireBexViewModel) : Function<SearchParams, String> {

    override fun apply(searchParams: SearchParams?): String {

        var adultCount = 0
        var childCount = 0

        val rooms = searchParams!!.rooms

        // For example, "2:5,7|1" splits into two rooms. That gives 3 adults and 2 children, so the
        // result is the "5 people" and "2 rooms" strings. An empty string still yields one
        // element, so it counts as 1 room.
        val roomList = rooms.split("|")


        for (room in roomList) {
            val rawRoom = room.split(":")
            if (rawRoom.isNotEmpty()) {
                // A non-numeric adult count adds 0 instead of throwing.
                adultCount += rawRoom[0].toIntOrNull() ?: 0
            }

            if (rawRoom.size > 1) {
                val children = rawRoom[1].split(",")
                // Only the number of comma-separated entries is counted. The values of the entries
                // are never read.
                childCount += children.size
            }
        }

        val guestStr1 = hotelsViewModel.resourcesProvider.getPluralString(R.string.plurals_d_person, R.string.plurals_d_people, adultCount + childCount)
        val roomCount = roomList.size
        val roomStr1 = hotelsViewModel.resourcesProvider.getPluralString(R.string.plurals_d_room, R.string.plurals_d_rooms, roomCount)
        return "$guestStr1 / $roomStr1"
    }
}
