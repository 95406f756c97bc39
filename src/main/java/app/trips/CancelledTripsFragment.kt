package app.trips

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.CancelledTripsBinding
import app.ui.wiring.BaseBindingFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.bookings.cancelled_trips.CancelledTripsViewModel

/**
 * The cancelled trips tab of MyReservationActivity: the user's cancelled bookings, loaded by the
 * view model when it is created.
 */
class CancelledTripsFragment : BaseBindingFragment<CancelledTripsBinding>(R.layout.fragment_cancelled_trips) {

    private val viewModel: CancelledTripsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CancelledTripsAdapter()
        binding.recyclerView.adapter = adapter
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewModel.trips.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
