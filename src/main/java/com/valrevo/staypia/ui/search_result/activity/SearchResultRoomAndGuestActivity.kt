/*
 * Shows an editable list of rooms and their guests, seeded from a string extra built by
 * createIntent. onCreate sets up the toolbar and a RoomsAndGuestsAdapter whose count and child-age
 * listeners call back into this activity. It then parses the extra into Guests entries and
 * replaces the adapter's rooms with them.
 */
package com.valrevo.staypia.ui.search_result.activity

import app.analytics.ViewUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.valrevo.staypia.R
import app.databinding.RoomAndGuestBinding
import app.guests.RoomsAndGuestsAdapter
import app.searchresult.BaseSearchResultRoomGuestActivity
import app.searchresult.RoomAndGuestCountListener
import app.searchresult.RoomAndGuestPickerListener

class SearchResultRoomAndGuestActivity : BaseSearchResultRoomGuestActivity<RoomAndGuestBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@SearchResultRoomAndGuestActivity
            activity = this@SearchResultRoomAndGuestActivity
        }
        ViewUtils.setupToolbar(this, binding.toolbar, R.drawable.common_arr_back_b_24)
        supportActionBar?.hide()
        (binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.adapter =
            RoomsAndGuestsAdapter().apply {
                onChangeGuestsListener = RoomAndGuestCountListener(this@SearchResultRoomAndGuestActivity)
                onChildAgeClickListener = RoomAndGuestPickerListener(this@SearchResultRoomAndGuestActivity)
            }

        // Rooms are separated by '|', each one written as "count:age,age,..."
        val rooms : String = intent.getStringExtra("rooms")!!
        // For example "2:5,7|1" becomes two rooms, Guests(2, [5, 7]) and Guests(1, []). The extra
        // must be present and every count and age must parse as an Int, otherwise onCreate throws.
        val parsedRooms = rooms.split("|").map {
            val roomSpec = it.split(":")
            val numberOfGuests = roomSpec[0].toInt()
            val ages = if (roomSpec.size > 1) roomSpec[1].split(",").map { age -> age.toInt() } else listOf()
            RoomsAndGuestsAdapter.Guests(numberOfGuests, ages)
        }

        (binding.recyclerView.adapter as? RoomsAndGuestsAdapter)?.apply {
            this.rooms.clear()
            this.rooms.addAll(parsedRooms)
            // The whole list is rebound because its contents were replaced wholesale.
            notifyDataSetChanged()
        }
    }

    companion object RoomAndGuestIntentFactory {

        fun createIntent(context: Context, rooms: String): Intent {
            return Intent(context, SearchResultRoomAndGuestActivity::class.java)
                .putExtra("rooms", rooms)
        }
    }
}
