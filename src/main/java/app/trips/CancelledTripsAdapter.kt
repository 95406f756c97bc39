/*
 * Shows cancelled bookings as a list: the adapter inflates one card per row, each holder hands its
 * reservation to the data binding, and ListAdapter diffs each submitted list with the callback
 * below to decide which rows move or rebind.
 */
package app.trips

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.ViewUtils
import app.databinding.ThreeTextBinding
import app.model.CancelledReservation
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

/**
 * Rows of the cancelled trips tab, one viewholder_cancelled_trip card per cancelled booking.
 */
class CancelledTripsAdapter : ListAdapter<CancelledReservation, CancelledTripsAdapter.CancelledTripViewHolder>(DIFF_CALLBACK) {

    class CancelledTripViewHolder(private val binding: ThreeTextBinding) :
        BaseViewHolder<ThreeTextBinding, CancelledReservation>(binding) {

        override fun bind(data: CancelledReservation) {
            binding.setViewModel(data)
            // Applies the binding at once, so a recycled row does not show the previous booking's
            // values for a frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelledTripViewHolder =
        CancelledTripViewHolder(ViewUtils.inflateBinding(parent, R.layout.viewholder_cancelled_trip))

    override fun onBindViewHolder(holder: CancelledTripViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {

        /** A booking code identifies a booking; any changed field rebinds the row. */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CancelledReservation>() {
            // Matching bookingCode marks one item, so an edited booking rebinds in place.
            override fun areItemsTheSame(oldItem: CancelledReservation, newItem: CancelledReservation) =
                oldItem.bookingCode == newItem.bookingCode

            // Relies on CancelledReservation's equals; any reported difference rebinds the row.
            override fun areContentsTheSame(oldItem: CancelledReservation, newItem: CancelledReservation) =
                oldItem == newItem
        }
    }
}
