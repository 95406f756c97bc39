/*
 * Keeps a list of rooms, each holding an adult count and a list of child ages. It shows one row
 * per room, plus an add-room footer while there are fewer than three rooms. Some room-row clicks
 * go through the row's guestsChangedListener, which stores the change in rooms, redraws the list,
 * and then calls the screen's onChangeGuestsListener. Child-age clicks go out to the screen, and
 * the screen writes the picked age back through updateChildAge.
 */
package app.guests

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.inflateBinding
import app.databinding.ButtonBinding
import app.databinding.ReservationSummaryBinding
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

class RoomsAndGuestsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Source of truth for the list: item count and view types are derived from its size. It starts
     * with one default room.
     */
    val rooms = arrayListOf(Guests())

    /**
     * One room's guests; each entry in children is that child's age, and a new room defaults to 2
     * adults and no children.
     */
    data class Guests(
        val adults: Int = 2,
        val children: List<Int> = emptyList()
    )

    /**
     * A childIndex one past the room's children adds a child of that age. Guests is
     * immutable, so the room is replaced by a changed copy.
     */
    fun updateChildAge(roomIndex: Int, childIndex: Int, age: Int) {
        rooms[roomIndex] = rooms[roomIndex].run {
            val updatedChildren =
                children.toMutableList().apply { if (childIndex < size) this[childIndex] = age else add(age) }
            copy(children = updatedChildren)
        }
        // Only the edited room's row is redrawn.
        notifyItemRangeChanged(roomIndex, 1, null)
    }

    class ChildAgeViewHolder(binding: ButtonBinding) : BaseViewHolder<ButtonBinding, Unit>(binding)

    class GuestsViewHolder(val binding: ReservationSummaryBinding) :
        BaseViewHolder<ReservationSummaryBinding, Guests>(binding) {
        /**
         * Used both as an offset in the room number and as the argument for the adult-count click
         * listeners.
         */
        companion object {
            const val VIEW_TYPE_GUESTS = 0
        }

        /**
         * Both listeners are assigned by the adapter when the holder is created.
         */
        var guestsChangedListener: OnGuestsChangedListener? = null
        var childAgeListener: OnChildAgeSelectedListener? = null

        /**
         * Set by bind; the child add and remove clicks read it, so they rely on bind having run
         * first.
         */
        lateinit var guests: Guests

        override fun bind(data: Guests) {
            guests = data

            // Shows a one-based room number: the row at position 2 shows 3.
            binding.count = adapterPosition + VIEW_TYPE_GUESTS + 1
            binding.handler = guests
            binding.executePendingBindings()
        }

        init {
            binding.icon1.setOnClickListener(DecrementGuestsListener(this, VIEW_TYPE_GUESTS))
            binding.icon2.setOnClickListener(IncrementGuestsListener(this, VIEW_TYPE_GUESTS))
            binding.icon4.setOnClickListener {
                // A position of -1 means the holder is no longer tied to an item, so the click is
                // ignored.
                if (adapterPosition == -1) return@setOnClickListener
                // Passes the index of a new child, one past the last existing one.
                childAgeListener?.onChildAgeSelected(adapterPosition, guests.children.size)
            }
            binding.icon3.setOnClickListener {
                if (adapterPosition == -1) return@setOnClickListener
                // Removes the last child; with no children, dropLast leaves the list empty.
                guests = guests.copy(children = guests.children.dropLast(1))
                guestsChangedListener?.onGuestsChanged(adapterPosition, guests)
            }
            // The sub-card clicks pass 1 where the icon clicks above pass VIEW_TYPE_GUESTS.
            binding.subBinding1.cardView.setOnClickListener(DecrementGuestsListener(this, 1))
            binding.subBinding2.cardView.setOnClickListener(IncrementGuestsListener(this, 1))
        }

        interface OnGuestsChangedListener {
            fun onGuestsChanged(position: Int, guests: Guests)
        }

        interface OnChildAgeSelectedListener {
            fun onChildAgeSelected(roomIndex: Int, childIndex: Int)
        }
    }

    lateinit var onChangeGuestsListener: GuestsViewHolder.OnGuestsChangedListener
    lateinit var onChildAgeClickListener: GuestsViewHolder.OnChildAgeSelectedListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 is a room row; see getItemViewType.
            0 -> {
                val binding = inflateBinding<ReservationSummaryBinding>(parent, R.layout.viewholder_rooms_and_guests)
                GuestsViewHolder(binding).apply {
                    binding.icon5.setOnClickListener {
                        if (adapterPosition == -1) return@setOnClickListener
                        rooms.add(Guests(2))
                        guestsChangedListener?.onGuestsChanged(adapterPosition, rooms[adapterPosition])
                        notifyItemRangeChanged(0, rooms.size - 1)
                    }
                    // Store the change in the adapter first, then pass it on to the screen
                    guestsChangedListener = object : GuestsViewHolder.OnGuestsChangedListener {
                        override fun onGuestsChanged(position: Int, guests: Guests) {
                            rooms[position] = guests
                            // Redraws every row, so the room count bound into each row through
                            // order stays current.
                            notifyDataSetChanged()
                            onChangeGuestsListener.onGuestsChanged(position, guests)
                        }
                    }
                    childAgeListener = onChildAgeClickListener
                }
            }
            // View type 1 is the footer whose button adds a room.
            1 -> {
                val binding = inflateBinding<ButtonBinding>(parent, R.layout.viewholder_rooms_and_quests_footer)
                ChildAgeViewHolder(binding).apply {
                    binding.button.setOnClickListener {
                        rooms.add(Guests())
                        // The third room takes the footer's place, since the footer is dropped at three rooms.
                        if (rooms.size < 3) notifyItemInserted(rooms.size - 1) else notifyItemChanged(rooms.size - 1)
                    }
                }
            }
            else -> throw IllegalArgumentException("unknown viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions below rooms.size are rooms; the single position after them is the footer.
        return if (position < rooms.size) 0 else 1
    }

    override fun getItemCount(): Int {
        // Two rooms give 3 items (two rooms plus the footer); three rooms also give 3 items, with
        // no footer.
        return if (rooms.size < 3) rooms.size + 1 else rooms.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GuestsViewHolder -> {
                val item = rooms[position]
                val c = rooms.size
                holder.bind(item)
                // Each room row also receives the total number of rooms.
                holder.binding.order = c
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * Returns null instead of throwing when index is past the last room.
     */
    fun getGuests(index: Int) = rooms.takeIf { it.size > index }?.get(index)
}
