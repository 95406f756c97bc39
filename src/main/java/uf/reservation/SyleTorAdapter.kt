/*
 * Shows a reservation list of header and content rows. The item's class picks a layout id as the
 * view type, that id picks which view holder to create, and a diff callback decides which rows to
 * update. Content holders share the list view model.
 */
package uf.reservation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.ViewUtils
import app.databinding.CardListItemBindingBase
import app.databinding.FlagTextBinding
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel
import syletor.ReservationHeaderViewHolder
import syletor.ReservationSelectViewHolder
import ui.base.BaseViewHolder
import syletor.ReservationHeaderViewHolder as HeaderViewHolder

class SyleTorAdapter(
    val viewModel: SyleTorListViewModel
)  : ListAdapter<SyleTorItem, BaseViewHolder<*, *>>(DIFF_CALLBACK) {
    
    companion object {
        
        /**
         * A header counts as the same item as any other header; other items match by equals, which
         * for Contents covers only reservation.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SyleTorItem>() {
            
            override fun areContentsTheSame(
                oldItem: SyleTorItem, newItem: SyleTorItem
            ): Boolean {
                // selected is not part of equals, so it is compared explicitly
                return if (oldItem is SyleTorItem.Contents && newItem is SyleTorItem.Contents) {
                    // Example: two rows with the same booking code, selected false then true, give
                    // false here, so the row is rebound.
                    oldItem.reservation.bookingCode == newItem.reservation.bookingCode &&
                            oldItem.selected == newItem.selected
                } else {
                    oldItem == newItem
                }
            }
            
            override fun areItemsTheSame(
                oldItem: SyleTorItem, newItem: SyleTorItem
            ): Boolean {
                return (oldItem is SyleTorItem.Header &&
                        newItem is SyleTorItem.Header) || oldItem == newItem
            }
        }
        
    }
    
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // The when has no else, so a holder of any other type is left unbound; each cast relies on
        // getItemViewType having chosen the holder from the same item's class.
        when (holder) {
            is ReservationSelectViewHolder -> holder.bind(getItem(position) as SyleTorItem.Contents)
            is HeaderViewHolder -> holder.bind(getItem(position) as SyleTorItem.Header)
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        
        return if (viewType == R.layout.viewholder_inquiry_reservation_header) {
            ReservationHeaderViewHolder(
                ViewUtils.inflateBinding<FlagTextBinding>(
                    parent,
                    R.layout.viewholder_inquiry_reservation_header
                )
            )
        } else {
            ReservationSelectViewHolder(
                ViewUtils.inflateBinding<CardListItemBindingBase>(
                    parent,
                    R.layout.viewholder_inquiry_reservation
                ),
                viewModel
            )
        }
        
    }
    
    /**
     * Layout ids double as view types: a Header maps to the header layout and every other item to
     * the reservation layout, and onCreateViewHolder checks for the header id and treats anything
     * else as a reservation.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is SyleTorItem.Header) {
            R.layout.viewholder_inquiry_reservation_header
        } else {
            R.layout.viewholder_inquiry_reservation
        }
    }
}
