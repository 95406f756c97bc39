/*
 * Binds the room-and-guest picker screen to its views and routes its two clicks back to the
 * screen's activity. setActivity and setGuestCount store values, mark dirty bits and ask for a
 * rebind. executeBindings then consumes those bits under the object lock. A full rebind attaches
 * two ItemClickListener instances to the button and the toolbar's navigation icon. When
 * onItemSelected receives 1 it closes the activity. When it receives 2 it encodes the adapter's
 * rooms into the activity's intent, sets RESULT_OK and closes.
 */
package app.databinding

import android.app.Activity
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.notifications.ItemClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity
import app.guests.RoomsAndGuestsAdapter as RoomsAndGuestAdapter
import app.utils.ClickBindings
import app.binding.VisibilityBindingAdapter

class SearchResultRoomAndGuestBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    mappedViews: Array<Any?>,
) : RoomAndGuestBinding(
    bindingComponent,
    view,
    mappedViews[3] as MaterialButton,
    mappedViews[4] as RecyclerView,
    mappedViews[1] as MaterialToolbar,
    mappedViews[2] as AppCompatTextView
),
    ItemClickListener.ItemClickOwner {

    /**
     * mapBindings fills six slots. The ids in sViewsWithIds go to slots 4 and 5, and the
     * constructor above casts slots 0 to 5 to the view types the superclass expects.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds))

    /**
     * Each click passes 2 to onItemSelected, which returns the room list as the result.
     * executeBindings attaches it to the button.
     */
    private val closeClickListener by lazy {
        ItemClickListener(this, 2)
    }
    /**
     * Each click passes 1 to onItemSelected, which only finishes the activity. executeBindings
     * attaches it to the toolbar's navigation icon.
     */
    private val roomsCallback by lazy {
        ItemClickListener(this, 1)
    }

    // The activity as this class names it, kept in the superclass field mActivity.
    private var roomAndGuestActivity: SearchResultRoomAndGuestActivity?
        get() = mActivity
        set(value) { mActivity = value }

    // 1: guest count, 2: activity, 4: full rebind
    private var mDirtyFlags: Long

    init {
        // the bottom bar is mapped but has no field of its own
        mappedViews[5] as LinearLayoutCompat
        val constraintLayout = mappedViews[0] as ConstraintLayout
        constraintLayout.tag = null
        button.tag = null
        toolbar.tag = null
        titleText.tag = null
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this)
        // The -1 is overwritten at once, because invalidateAll sets the flags to 4 and schedules
        // the first full bind.
        mDirtyFlags = -1
        invalidateAll()
    }

    override fun setActivity(activity: SearchResultRoomAndGuestActivity?): kotlin.Unit {
        this.roomAndGuestActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // Property id 1 is the same id that setVariable routes to setActivity. Setting bit 2
        // changes no view in executeBindings, since the click handlers read the activity only when
        // a click arrives.
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setGuestCount(guestCount: Int?): kotlin.Unit {
        this.mGuestCount = guestCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Property id 5 is the same id that setVariable routes to setGuestCount.
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun onItemSelected(position: Int): kotlin.Unit {
        if (position == 1) {
            this.roomAndGuestActivity?.finish()
        } else if (position == 2) {
            roomAndGuestActivity?.apply {
                // The adapter cast throws if the RecyclerView holds no RoomsAndGuestAdapter.
                val roomsList = (binding.recyclerView.adapter as RoomsAndGuestAdapter).rooms
                // Each room becomes its adult count, plus ":" and its children joined by commas
                // when it has any, and the rooms are joined by "|". For example, two adults with
                // children 5 and 7, then one adult alone, gives "2:5,7|1".
                intent.putExtra("rooms",
                    roomsList.map { room ->
                        room.adults.toString() + if (room.children.isNotEmpty()) {
                            ":" + room.children.joinToString(",")
                        } else {
                            ""
                        }
                    }.joinToString("|"))
                // Counts adults plus the number of children in every room. For the two rooms above
                // this gives 2 + 2 + 1 = 5.
                val totalGuests = roomsList.sumOf { it.adults + it.children.size }
                intent.putExtra("rooms_count", totalGuests)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
    }

    override fun invalidateAll(): kotlin.Unit {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        super.requestRebind()
    }

    /**
     * Always returns false, so changes reported by observed fields never mark anything dirty.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        return when (i) {
            5 -> {
                setGuestCount(obj as Int?)
                true
            }
            1 -> {
                setActivity(obj as SearchResultRoomAndGuestActivity?)
                true
            }
            else -> false
        }
    }

    override fun executeBindings(): kotlin.Unit {
        var j: Long
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val guestCount = guestCount
        var z = false
        // Bit 1 (guest count) or bit 4 (full rebind) triggers this. safeUnbox turns a null count
        // into 0, so the title text shows only when the count is above zero; a count of 3 shows
        // it, while 0 or null hides it.
        if ((j and 5L) != 0L && ViewDataBinding.safeUnbox(guestCount) > 0) {
            z = true
        }
        // Only a full rebind reattaches the listeners, so setting the guest count or the activity
        // leaves them untouched.
        if ((j and 4L) != 0L) {
            button.setOnClickListener(closeClickListener)
            ClickBindings.setNavigationClick(toolbar, roomsCallback)
        }
        if ((j and 5L) != 0L) {
            VisibilityBindingAdapter.setVisible(titleText, z)
        }
    }

    companion object {

        private val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.rv_room_and_guests, 4)
                put(R.id.ll_bottom, 5)
            }
    }
}
