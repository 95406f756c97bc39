/*
 * Binds a RoomsAndGuestsFragment's toolbar, list, title and button. Setting the item or the
 * position marks a bit in mDirtyFlags and requests a rebind. executeBindings clears the bits,
 * shows titleText only when position is above zero, and on a full rebind attaches the button and
 * toolbar navigation callbacks. Those callbacks return through onItemSelected to the fragment's
 * SearchViewModel: navigation clears the search, and the button pushes the adapter's rooms to
 * filterItems.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.notifications.ItemClickListener
import app.util.ClickHelper
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.SearchViewModel
import app.guests.RoomsAndGuestsAdapter
import app.guests.RoomsAndGuestsFragment
import app.utils.ClickBindings
import app.binding.VisibilityBindingAdapter

/**
 * Slot 0 is the root ConstraintLayout, which init untags. Slot 5 (ll_bottom) is mapped but not
 * passed on to the superclass.
 */
class SearchRoomsAndGuestsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ToolbarRecyclerBinding(
    component, view,
    bindings[3] as MaterialButton,
    bindings[4] as RecyclerView,
    bindings[1] as MaterialToolbar,
    bindings[2] as AppCompatTextView
), ItemClickListener.ItemClickOwner {

    /**
     * Bit 0x1 is the item, 0x2 the position and 0x4 a full rebind; the value -1 holds until init
     * sets 0x4.
     */
    var mDirtyFlags: Long = -1

    val mCallback2: ItemClickListener

    val mCallback1: ItemClickListener

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 6, null,
            sViewsWithIds
        )
    )

    init {
        button.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        toolbar.setTag(null)
        titleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The callbacks are created before invalidateAll so that the first pass can attach them.
        mCallback2 = ItemClickListener(this, 2)
        mCallback1 = ItemClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            19 -> {
                setItem(variable?.let { it as RoomsAndGuestsFragment })
                return true
            }
            5 -> {
                setPosition(variable?.let { it as Int })
                return true
            }
            else -> return false
        }
    }

    /**
     * Bit 0x1 is outside both masks tested in executeBindings, so a new item changes no view;
     * onItemSelected reads the item when a click happens.
     */
    override fun setItem(item: RoomsAndGuestsFragment?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemViewModel = position
        // For example, position 2 makes the flag true and shows titleText, while position 0 or
        // null (safeUnbox gives 0) hides it.
        val positionFlags = dirtyFlags and 0x6L
        var intItemViewModelGt = false
        if (positionFlags != 0L && ViewDataBinding.safeUnbox(itemViewModel) > 0) {
            intItemViewModelGt = true
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            ClickHelper.setClickListener(button, 0L, mCallback2)
            ClickBindings.setNavigationClick(toolbar, mCallback1)
        }
        if (positionFlags != 0L) {
            VisibilityBindingAdapter.setVisible(titleText, intItemViewModelGt)
        }
    }

    override fun onItemSelected(id: Int) {
        when (id) {
            0x1 -> {
                val item = item
                if (item != null) item.viewModel.clearSearch()
            }
            // Reads the rooms straight from the list adapter, so the adapter's current rooms are
            // what goes to filterItems.onNext.
            0x2 -> {
                val item = item
                if (item != null) {
                    val recyclerItemDateModel = (item.binding as ToolbarRecyclerBinding).recyclerView.adapter as RoomsAndGuestsAdapter
                    val getItems = recyclerItemDateModel.rooms
                    val `getViewModel$delegate`: SearchViewModel = item.viewModel
                    `getViewModel$delegate`.filterItems.onNext(getItems)
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sViewsWithIds.put(R.id.rv_room_and_guests, 4)
            sViewsWithIds.put(R.id.ll_bottom, 5)
        }
    }
}
