package hotelcard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HotelCardBinding

/**
 * A hotel card row with a wish (heart) icon; SwitchObserver's last kind takes the icon out of the
 * layout while the price loads.
 */
class HotelWishViewHolder(val binding: HotelCardBinding) : RecyclerView.ViewHolder(binding.getRoot())
