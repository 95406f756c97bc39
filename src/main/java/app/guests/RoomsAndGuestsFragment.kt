/*
 * Screen for choosing rooms and guests. It places a RoomsAndGuestsAdapter in a toolbar-topped
 * list. When a room changes, it recounts the children across all rooms into the binding. When a
 * child age is requested, it opens a bottom-sheet picker and writes the chosen age back into the
 * adapter.
 */
package app.guests

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.hideActionBar
import app.analytics.setupFragmentToolbar
import app.databinding.ToolbarRecyclerBinding
import app.ui.picker.ListPickerBottomSheet
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.ui.search.SearchViewModel

class RoomsAndGuestsFragment : BaseGuestsFragment<ToolbarRecyclerBinding>() {

    val viewModel by activityViewModels<SearchViewModel>()

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyScreenTracker.Search.screen_view_search_rooms_and_guests()
        binding.item = this

        setupFragmentToolbar(binding.toolbar, R.drawable.common_arr_back_b_24)
        hideActionBar()

        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        // Both listeners are set inside apply, before the adapter is attached, so the adapter's
        // lateinit fields exist before any row is created.
        binding.recyclerView.adapter = RoomsAndGuestsAdapter().apply {
            onChangeGuestsListener = object : RoomsAndGuestsAdapter.GuestsViewHolder.OnGuestsChangedListener {
                override fun onGuestsChanged(position: Int, guests: RoomsAndGuestsAdapter.Guests) {
                    val r = binding.recyclerView.adapter as? RoomsAndGuestsAdapter
                    // Total children across all rooms: rooms with 1 and 2 children give 3.
                    val h = r?.rooms?.map { it.children.size }?.sum() ?: 0
                    binding.position = h
                    binding.executePendingBindings()
                }
            }

            onChildAgeClickListener = object : RoomsAndGuestsAdapter.GuestsViewHolder.OnChildAgeSelectedListener {
                override fun onChildAgeSelected(roomIndex: Int, childIndex: Int) {
                    // Offers ages 0 through 10, eleven choices.
                    val ageDataSet = (0..10).toList()
                    val adapter = binding.recyclerView.adapter as? RoomsAndGuestsAdapter
                    // Null when childIndex points one past the existing children, that is, for a
                    // new child, so the picker starts with no preset value.
                    val initAge = adapter?.getGuests(roomIndex)?.children?.takeIf { it.size > childIndex }?.get(childIndex)

                    val values = ageDataSet.map { getString(R.string.rooms_and_guests_d).format(it) }.toTypedArray()
                    val init = initAge?.let { getString(R.string.rooms_and_guests_d).format(it) }
                    ListPickerBottomSheet().apply {
                        arguments = bundleOf("values" to values, "init_value" to init)
                        // The picked index maps straight to an age, since ageDataSet starts at 0:
                        // index 5 means age 5.
                        onItemSelected = { index ->
                            adapter?.updateChildAge(
                                roomIndex, childIndex, ageDataSet[index]
                            )
                        }
                    }.show(childFragmentManager, null)
                }
            }
        }
    }
}
