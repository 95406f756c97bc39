/*
 * Shows ReservationUiState items through ListAdapter diffing. getItemViewType returns a layout id
 * as the view type, and onCreateViewHolder inflates that same id. For booking rows it also wires
 * the clicks once per holder. The detail panel and the cancel button hand the holder and this
 * adapter to listener classes. The voucher and invoice buttons call the constructor callbacks.
 * onBindViewHolder fills only Contents rows.
 */
package app.observer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonPanelBindingBase
import app.databinding.ImageTextBindingBase
import app.hotel.holder.BookingViewHolder
import app.hotel.holder.PriceViewHolder
import app.model.PaxInfo
import app.model.Reservation
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel
import listeners.ActionClickListener
import listeners.MultiClickListener

/**
 * The reservations list: the Empty state is the header row (its click opens the hotel policy),
 * each Contents state is a booking row. A booking whose check-in has passed is shown as the short
 * request row, which has no buttons.
 */
class ReservationsAdapter(
    val viewModel: ReservationsViewModel,
    val onPaxInfo: (List<PaxInfo>) -> Unit,
    val onPolicyClicked: () -> Unit,
    val onVoucherClicked: (Reservation, Int) -> Unit,
    val onInvoiceClicked: (Reservation, Int) -> Unit
) : ListAdapter<ReservationUiState, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Widens ListAdapter's protected getItem to public, so the listener classes and other callers
     * can read a row's state.
     */
    public override fun getItem(position: Int): ReservationUiState = super.getItem(position)

    /**
     * For a Contents item with hasCheckinPassed true, the result is
     * viewholder_reservation_request. A Contents item that has not passed check-in gets
     * viewholder_reservation. Any other state gets the header layout.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is ReservationUiState.Contents ->
            if (item.reservation.hasCheckinPassed) R.layout.viewholder_reservation_request else R.layout.viewholder_reservation
        else -> R.layout.viewholder_reservation_header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return when (viewType) {
            // The cast relies on this layout inflating to a ButtonPanelBindingBase binding.
            R.layout.viewholder_reservation -> BookingViewHolder(binding as ButtonPanelBindingBase).also { holder ->
                // The primary button is the cancel button (shown only when the booking can be cancelled).
                binding.primaryButton.setOnClickListener(MultiClickListener(holder, this, 1))
                binding.leftPanel.root.setOnClickListener(ActionClickListener(holder, this, 1))
                binding.loadingButton.setOnButtonClick {
                    // -1 means the holder has no adapter position, for example while the row is
                    // being removed, so the click is dropped. The cast to Contents holds because
                    // only Contents items get this layout.
                    holder.bindingAdapterPosition.takeIf { it != -1 }?.let { pos ->
                        onVoucherClicked((getItem(pos) as ReservationUiState.Contents).reservation, pos)
                    }
                }
                binding.secondaryButton.setOnClickListener {
                    holder.bindingAdapterPosition.takeIf { it != -1 }?.let { pos ->
                        onInvoiceClicked((getItem(pos) as ReservationUiState.Contents).reservation, pos)
                    }
                }
            }
            R.layout.viewholder_reservation_request -> PriceViewHolder(binding as ImageTextBindingBase)
            else -> object : RecyclerView.ViewHolder(binding.root) {}.also {
                // Only the header layout gets the policy click. Any other view type gets a bare
                // holder with no listener.
                if (viewType == R.layout.viewholder_reservation_header) binding.root.setOnClickListener { onPolicyClicked() }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and other non-Contents rows have nothing to bind.
        val item = getItem(position) as? ReservationUiState.Contents ?: return
        when (holder) {
            is BookingViewHolder -> holder.bind(item)
            is PriceViewHolder -> holder.bind(item.reservation)
        }
    }

    /** Shows the guests of a booking. */
    fun onDetailClick(paxInfo: List<PaxInfo>) = onPaxInfo(paxInfo)

    /** Cancels the booking at pos; its row shows the loading state until the result arrives. */
    fun onItemClick(reservation: Reservation, pos: Int) {
        // ReservationPositionConsumer receives the reservation before it is pushed onto
        // bookingEvents.
        ReservationPositionConsumer(viewModel, pos).accept(reservation)
        viewModel.bookingEvents.onNext(reservation)
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ReservationUiState>() {
            // Two Contents items count as the same row when their bookingCode matches, so an
            // updated booking is diffed as a change in place. Other states match only when they
            // are the same instance.
            override fun areItemsTheSame(oldItem: ReservationUiState, newItem: ReservationUiState): Boolean =
                oldItem === newItem || (oldItem is ReservationUiState.Contents && newItem is ReservationUiState.Contents
                        && oldItem.reservation.bookingCode == newItem.reservation.bookingCode)

            // Relies on ReservationUiState equality to decide whether a row must be rebound.
            override fun areContentsTheSame(oldItem: ReservationUiState, newItem: ReservationUiState): Boolean = oldItem == newItem
        }
    }
}
