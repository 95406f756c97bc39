/*
 * Binds the search result screen's views to a SearchResultViewModel and a SearchResultActivity.
 * Setters and LiveData change callbacks set bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the object lock, then updates only the views whose bits are set. Each LiveData
 * is re-registered on its local field id during that pass, so later value changes come back
 * through onFieldChange, set one bit and request another rebind. Clicks go through
 * ItemClickListener instances numbered 1 to 9 into onItemSelected, which either opens another
 * screen through the activity's launchers or hands a menu type to the view model.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.notifications.ItemClickListener
import app.util.ClickHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity
import zaldelor.ScrollToTopRunnable
import kotlin.Pair as Pair2
import app.ui.search.SearchFromType
import app.binding.VisibilityBindingAdapter
import kotlin.math.abs
import app.search_result.SearchResultEventHandler

/**
 * Hands the superclass views taken from the slots that mapBindings filled. Slots 16 to 29 come
 * from the ids in sViewsWithIds, and slot 0 is the root MotionLayout, so a mismatch between the
 * layout and these indexes fails at the casts.
 */
class SearchResultActivityBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SearchResultActivityBinding(
    component, view,
    bindings[21] as AppCompatImageView,
    bindings[10] as MaterialButton,
    bindings[8] as MaterialButton,
    bindings[11] as MaterialButton,
    bindings[9] as MaterialButton,
    bindings[13] as AppCompatImageButton,
    bindings[12] as ConstraintLayout,
    bindings[3] as MaterialCardView,
    bindings[5] as MaterialCardView,
    bindings[15] as AppCompatImageView,
    bindings[27] as AppCompatImageView,
    bindings[28] as AppCompatImageView,
    bindings[29] as AppCompatImageView,
    bindings[14] as ConstraintLayout,
    bindings[7] as ConstraintLayout,
    bindings[0] as MotionLayout,
    bindings[25] as RecyclerView,
    bindings[24] as SwipeRefreshLayout,
    bindings[4] as AppCompatTextView,
    bindings[22] as AppCompatTextView,
    bindings[2] as AppCompatTextView,
    bindings[6] as AppCompatTextView
), ItemClickListener.ItemClickOwner {

    /**
     * Pending update bits. Bits 0x1 to 0x100 are the nine LiveData fields in onFieldChange order,
     * 0x200 is the view model, 0x400 the activity and 0x800 a full rebind. The value -1 keeps
     * every bit set until init replaces it with 0x800.
     */
    var mDirtyFlags: Long = -1

    /**
     * This view comes from slot 1 and is held here because the superclass constructor takes no
     * parameter for it; it carries the back action through mCallback1.
     */
    val ivAction: AppCompatImageView

    /**
     * Each mCallbackN is built in init with id N and attached in the 0x800 pass: 1 ivAction, 2
     * travelDate, 3 room, 4 roomGuest, 5 mapButton, 6 sortButton, 7 filterButton, 8 saveButton, 9
     * topButton. A click on a view reaches onItemSelected with that id.
     */
    val mCallback8: ItemClickListener

    val mCallback7: ItemClickListener

    val mCallback2: ItemClickListener

    val mCallback9: ItemClickListener

    val mCallback3: ItemClickListener

    val mCallback4: ItemClickListener

    val mCallback6: ItemClickListener

    val mCallback5: ItemClickListener

    val mCallback1: ItemClickListener

    // The views as this class names them, held by the superclass fields of the same binding slots
    // (the superclass takes the slots in the order this class sets their tags).
    private val filterButton: MaterialButton get() = applyButton
    private val sortButton: MaterialButton get() = resetButton
    private val topButton: AppCompatImageButton get() = btnTop
    private val aiConstraint: ConstraintLayout get() = headerLayout
    private val room: MaterialCardView get() = filterCard
    private val roomGuest: MaterialCardView get() = sortCard
    private val ivAiError: AppCompatImageView get() = logoView
    private val aiErrorConstraint: ConstraintLayout get() = contentLayout
    private val searchBtn: ConstraintLayout get() = emptyLayout
    private val searchText: AppCompatTextView get() = titleText
    private val travelDate: AppCompatTextView get() = countText
    private val roomGuestText: AppCompatTextView get() = hintText

    /**
     * mapBindings walks the view tree and fills a 30-slot array, which the private constructor
     * then unpacks into views.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 30, null,
            sViewsWithIds
        )
    )

    init {
        filterButton.setTag(null)
        mapButton.setTag(null)
        saveButton.setTag(null)
        sortButton.setTag(null)
        topButton.setTag(null)
        aiConstraint.setTag(null)
        room.setTag(null)
        roomGuest.setTag(null)
        ivAiError.setTag(null)
        aiErrorConstraint.setTag(null)
        searchBtn.setTag(null)
        ivAction = (bindings[1] as AppCompatImageView)
        ivAction.setTag(null)
        motionLayout.setTag(null)
        searchText.setTag(null)
        travelDate.setTag(null)
        roomGuestText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The callbacks must exist before invalidateAll requests the first pass, because that pass
        // attaches them to the views.
        mCallback8 = ItemClickListener(this, 8)
        mCallback7 = ItemClickListener(this, 7)
        mCallback2 = ItemClickListener(this, 2)
        mCallback9 = ItemClickListener(this, 9)
        mCallback3 = ItemClickListener(this, 3)
        mCallback4 = ItemClickListener(this, 4)
        mCallback6 = ItemClickListener(this, 6)
        mCallback5 = ItemClickListener(this, 5)
        mCallback1 = ItemClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Replaces the pending bits with 0x800 instead of adding to them. Every mask tested in
     * executeBindings includes 0x800, except the derived 0x1000, so this refreshes all views and
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Returns true while any bit is set, including the initial -1 before init runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for variable ids this binding does not own, so the caller can tell the
     * variable was not taken. A null value clears the view model or the activity.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            58 -> {
                setViewModel(variable?.let { it as SearchResultViewModel })
                return true
            }
            1 -> {
                setActivity(variable?.let { it as SearchResultActivity })
                return true
            }
            else -> return false
        }
    }

    /**
     * Bit 0x200 is part of every LiveData mask, so a new view model makes the next pass re-read
     * and re-register all nine LiveData fields.
     */
    override fun setViewModel(viewModel: SearchResultViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(58)
        requestRebind()
    }

    /**
     * Bit 0x400 appears in no mask of executeBindings, so setting only the activity changes no
     * view; onItemSelected reads the activity only when a click happens.
     */
    override fun setActivity(activity: SearchResultActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and slot
     * n maps to bit 1 shl n; for example slot 3 (combinedState) maps to 0x8. Returning true tells
     * the base class that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0x0 -> return onChangeViewModelRoomsAndGuestLabel(`object` as LiveData<*>?, fieldId)
            0x1 -> return onChangeViewModelTravelDateLabel(`object` as LiveData<*>?, fieldId)
            0x2 -> return onChangeViewModelIsMapReady(`object` as LiveData<*>?, fieldId)
            0x3 -> return onChangeViewModelCombinedState(`object` as LiveData<*>?, fieldId)
            0x4 -> return onChangeViewModelIsError(`object` as LiveData<*>?, fieldId)
            0x5 -> return onChangeViewModelIsSortVisible(`object` as LiveData<*>?, fieldId)
            0x6 -> return onChangeViewModelPlaceNameState(`object` as LiveData<*>?, fieldId)
            0x7 -> return onChangeViewModelPageState(`object` as LiveData<*>?, fieldId)
            0x8 -> return onChangeViewModelIsFilterVisible(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
     * false. The eight handlers below follow the same shape, each with its own bit.
     */
    private fun onChangeViewModelRoomsAndGuestLabel(viewModelRoomsAndGuestLabel: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTravelDateLabel(viewModelTravelDateLabel: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsMapReady(viewModelIsMapReady: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCombinedState(
        viewModelCombinedState: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsError(viewModelIsError: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSortVisible(viewModelIsSortVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPlaceNameState(viewModelPlaceNameState: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPageState(viewModelPageState: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsFilterVisible(viewModelIsFilterVisible: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Reads and clears the pending bits in one locked step, so changes that arrive during the pass
     * set fresh bits for the next one. A LiveData is read only when its own bit, 0x200 or 0x800 is
     * set. An unread value keeps its default, and its view is skipped as well because the same
     * mask guards the view update.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemViewModel = viewModel
        var roomsAndGuestLabel: String? = null
        var travelDateLabel: String? = null
        var mapReady = false
        var combined = false
        var notCombined = false
        var error = false
        var sortVisible = false
        var placeName: String? = null
        var filterCount: Int? = null
        var pageEnabled = false
        var noFilterCount = false
        var filterVisible = false
        // 0xbff is every bit except 0x400, so a change to the activity alone skips all LiveData
        // reads.
        if ((dirtyFlags and 0xbffL) != 0L) {
            if ((dirtyFlags and 0xa01L) != 0L) {
                val data: LiveData<*>? = itemViewModel?.roomsAndGuestLabel
                // Registering on each pass moves the observer to the current view model's
                // LiveData, or drops it when the view model is null.
                updateLiveDataRegistration(0, data)
                roomsAndGuestLabel = data?.value as String?
            }
            if ((dirtyFlags and 0xa02L) != 0L) {
                val data: LiveData<*>? = itemViewModel?.travelDateLabel
                updateLiveDataRegistration(1, data)
                travelDateLabel = data?.value as String?
            }
            if ((dirtyFlags and 0xa04L) != 0L) {
                val data: LiveData<*>? = itemViewModel?.isMapReady
                updateLiveDataRegistration(2, data)
                mapReady = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if ((dirtyFlags and 0xa08L) != 0L) {
                val data: LiveData<*>? = itemViewModel?.combinedState
                updateLiveDataRegistration(3, data)
                combined = ViewDataBinding.safeUnbox(data?.value as Boolean?)
                // notCombined drives searchBtn while combined drives aiConstraint, so those two
                // views always take opposite states.
                notCombined = ViewDataBinding.safeUnbox(!combined)
            }
            if ((dirtyFlags and 0xa10L) != 0L) {
                val data: LiveData<*>? = itemViewModel?.isError
                updateLiveDataRegistration(4, data)
                error = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if ((dirtyFlags and 0xa20L) != 0L) {
                val data: LiveData<*>? = itemViewModel?.isSortVisible
                updateLiveDataRegistration(5, data)
                sortVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if ((dirtyFlags and 0xa40L) != 0L) {
                val data: LiveData<*>? = itemViewModel?.placeNameState
                updateLiveDataRegistration(6, data)
                placeName = data?.value as String?
            }
            // pageState is a Pair of (enabled, filter count). For example, Pair(true, 3) gives
            // pageEnabled true, a count of 3 and bit 0x1000, so the button shows the formatted
            // label with 3. Pair(false, 0) or a null pair gives a disabled button with the plain
            // label, because safeUnbox turns null into false and 0.
            val pageStateFlags = dirtyFlags and 0xa80L
            if (pageStateFlags != 0L) {
                val data: LiveData<*>? = itemViewModel?.pageState
                updateLiveDataRegistration(7, data)
                val pageState = data?.value as Pair2<*, *>?
                val enabled: Boolean?
                if (pageState != null) {
                    enabled = pageState.first as Boolean?
                    filterCount = pageState.second as Int?
                } else {
                    enabled = null
                }
                pageEnabled = ViewDataBinding.safeUnbox(enabled)
                noFilterCount = ViewDataBinding.safeUnbox(filterCount) == 0
                if (pageStateFlags != 0L) {
                    // These bits are derived for this pass only and are never stored in
                    // mDirtyFlags: 0x2000 marks the plain label and 0x1000 the formatted one. Only
                    // 0x1000 is tested below, to decide whether to build the formatted text.
                    dirtyFlags = if (noFilterCount) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }
            }
            if ((dirtyFlags and 0xb00L) != 0L) {
                val data: LiveData<*>? = itemViewModel?.isFilterVisible
                updateLiveDataRegistration(8, data)
                filterVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
        }
        var filterText: String? = null
        if ((dirtyFlags and 0x1000L) != 0L) {
            filterText = String.format(
                filterButton.resources.getString(R.string.search_result_filter_s),
                filterCount
            )
        }
        val pageFlags = dirtyFlags and 0xa80L
        // A zero count shows the plain label, any other count the formatted one
        val filterLabel = if (pageFlags != 0L) {
            if (noFilterCount) filterButton.resources.getString(R.string.search_result_filter) else filterText
        } else {
            null
        }
        // The enabled state and the label change together, and only on passes where pageState was
        // read.
        if (pageFlags != 0L) {
            filterButton.setEnabled(pageEnabled)
            TextViewBindingAdapter.setText(filterButton, filterLabel)
        }
        // Listeners are attached only on a full rebind, because the callbacks are fixed after
        // init.
        if ((dirtyFlags and 0x800L) != 0L) {
            filterButton.setOnClickListener(mCallback7)
            mapButton.setOnClickListener(mCallback5)
            saveButton.setOnClickListener(mCallback8)
            sortButton.setOnClickListener(mCallback6)
            ClickHelper.setClickListener(topButton, 0L, mCallback9)
            ClickHelper.setClickListener(room, 0L, mCallback3)
            ClickHelper.setClickListener(roomGuest, 0L, mCallback4)
            ClickHelper.setClickListener(ivAction, 0L, mCallback1)
            ClickHelper.setClickListener(travelDate, 0L, mCallback2)
        }
        // mapButton's enabled state follows isSortVisible, saveButton's follows isMapReady and
        // sortButton's follows isFilterVisible, as mapped by the extension properties at the end
        // of the file.
        if ((dirtyFlags and 0xa20L) != 0L) {
            mapButton.setEnabled(sortVisible)
        }
        if ((dirtyFlags and 0xa04L) != 0L) {
            saveButton.setEnabled(mapReady)
        }
        if ((dirtyFlags and 0xb00L) != 0L) {
            sortButton.setEnabled(filterVisible)
        }
        if ((dirtyFlags and 0xa08L) != 0L) {
            VisibilityBindingAdapter.setVisibleOrInvisible(aiConstraint, combined)
            VisibilityBindingAdapter.setGone(searchBtn, notCombined)
        }
        // The same isError value drives both the error image and its container, so they appear and
        // disappear together.
        if ((dirtyFlags and 0xa10L) != 0L) {
            VisibilityBindingAdapter.setVisible(ivAiError, error)
            VisibilityBindingAdapter.setVisible(aiErrorConstraint, error)
        }
        if ((dirtyFlags and 0xa02L) != 0L) {
            TextViewBindingAdapter.setText(searchText, travelDateLabel)
        }
        if ((dirtyFlags and 0xa40L) != 0L) {
            TextViewBindingAdapter.setText(travelDate, placeName)
        }
        if ((dirtyFlags and 0xa01L) != 0L) {
            TextViewBindingAdapter.setText(roomGuestText, roomsAndGuestLabel)
        }
    }

    /**
     * Dispatches by the id each ItemClickListener was built with. The activity cases do nothing
     * while no activity is set, and the menu cases do nothing while no view model is set.
     */
    override fun onItemSelected(id: Int) {
        when (id) {
            0x1 -> {
                val context = activity
                if (context != null) {
                    context.onButtonClick()
                }
            }
            // Opens the keyword search screen through the activity's launcher, passing
            // SearchFromType.SEARCH_RESULT and the view model's current place name.
            0x2 -> {
                val context = activity
                if (context != null) {
                    val intent = Intent(context, SearchResultKeywordSearchActivity::class.java)
                    intent.putExtra("search_from_type_key", SearchFromType.SEARCH_RESULT)
                    intent.putExtra("place_name", context.viewModel.placeName)
                    context.keywordSearchLauncher.launch(intent)
                }
            }
            // Passes the current check-in and check-out values to the travel date screen; either
            // may be null if its LiveData holds no value.
            0x3 -> {
                val context = activity
                if (context != null) {
                    val checkIn = context.viewModel.checkInDate.value
                    val checkOut = context.viewModel.checkOutDate.value
                    val intent = Intent(context, SearchResultTravelDateActivity::class.java)
                        .putExtra("check_in", checkIn).putExtra("check_out", checkOut)
                    context.travelDateLauncher.launch(intent)
                }
            }
            // Sends the view model's roomsConfig to the room and guest screen through the
            // activity's launcher.
            0x4 -> {
                val context = activity
                if (context != null) {
                    val rooms = context.viewModel.roomsConfig
                    val intent = Intent(context, SearchResultRoomAndGuestActivity::class.java)
                        .putExtra("rooms", rooms)
                    context.roomAndGuestLauncher.launch(intent)
                }
            }
            // The four menu buttons forward a menu type string through menuClick, which builds a
            // new SearchResultEventHandler for each click.
            0x5 -> {
                val model = viewModel
                if (model != null) model.menuClick.setValue(model.mapMenu)
            }
            0x6 -> {
                val model = viewModel
                if (model != null) model.menuClick.setValue(model.sortMenu)
            }
            0x7 -> {
                val model = viewModel
                if (model != null) model.menuClick.setValue(model.filterMenu)
            }
            0x8 -> {
                val model = viewModel
                if (model != null) model.menuClick.setValue(model.saveMenu)
            }
            // Scroll to top. When the first visible position is more than 5, for example 40, the
            // list jumps to position 5 and posts ScrollToTopRunnable to run after that jump. At 5
            // or less it smooth-scrolls straight to 0.
            0x9 -> {
                val context = activity
                if (context != null) {
                    val layoutManager =
                        (context.binding as SearchResultActivityBinding).resultList.layoutManager as LinearLayoutManager
                    val first: Int = layoutManager.findFirstVisibleItemPosition()
                    val last: Int = 0

                    if (abs(first - last) > 5) {
                        val view = (context.binding as SearchResultActivityBinding).resultList
                        view.scrollToPosition(5)
                        view.post(ScrollToTopRunnable(view, 1))
                    } else {
                        (context.binding as SearchResultActivityBinding).resultList.smoothScrollToPosition(0)
                    }

                    val hotelName = context.viewModel.placeNameState.value
                    MyTracker.Search.click_search_result_top(hotelName!!)
                }
            }
        }
    }

    /**
     * Views with no binding expressions, keyed by view id to their slot in the 30-slot array.
     * Several of these slots (21, 22, 24, 25 and 27 to 29) are handed to the superclass.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sViewsWithIds.put(R.id.tv_all_prices_include_taxes, 16)
            sViewsWithIds.put(R.id.cl_top_area, 17)
            sViewsWithIds.put(R.id.cv_title_container, 18)
            sViewsWithIds.put(R.id.cv_bg_list, 19)
            sViewsWithIds.put(R.id.pb_loading, 20)
            sViewsWithIds.put(R.id.iv_loading_mas, 21)
            sViewsWithIds.put(R.id.tv_loading_mas_desc, 22)
            sViewsWithIds.put(R.id.br_submenu_area, 23)
            sViewsWithIds.put(R.id.srl_refresh_container, 24)
            sViewsWithIds.put(R.id.rv_search_result_list, 25)
            sViewsWithIds.put(R.id.tv_loading_bubble_title, 26)
            sViewsWithIds.put(R.id.iv_providers_1, 27)
            sViewsWithIds.put(R.id.iv_providers_2, 28)
            sViewsWithIds.put(R.id.iv_providers_3, 29)
        }
    }
}

// The view model and activity members under the names this binding uses.
private val SearchResultViewModel.roomsAndGuestLabel: LiveData<String> get() = roomsCountState
private val SearchResultViewModel.isSortVisible: LiveData<Boolean> get() = isMapMenuEnabled
private val SearchResultViewModel.isFilterVisible: LiveData<Boolean> get() = isFilterMenuEnabled
private val SearchResultViewModel.isError: LiveData<Boolean> get() = isSubMenuVisible
private val SearchResultViewModel.mapMenu: String get() = subMenuMapType
private val SearchResultViewModel.sortMenu: String get() = subMenuSortType
private val SearchResultViewModel.filterMenu: String get() = subMenuFilterType
private val SearchResultViewModel.saveMenu: String get() = subMenuShareType
/**
 * The slot 1 action (mCallback1) returns to search through the activity.
 */
private fun SearchResultActivity.onButtonClick() = goBackToSearch()

// A menu click is handed to the view model's menu handler (SearchResultEventHandler kind 1).
private val SearchResultViewModel.menuClick: MenuClick get() = MenuClick(this)

/**
 * Holds only the model. menuClick returns a new instance on each read, so nothing is kept between
 * clicks.
 */
private class MenuClick(private val model: SearchResultViewModel) {
    fun setValue(menuType: String) = SearchResultEventHandler(model, 1).accept(menuType)
}
