/*
 * Shows hotel search results as markers on a Google map beside a snapping hotel list, and keeps
 * the two in step both ways. onCreate wires the list, the snap helper, the map fragment and data
 * binding, then subscribes to the view model's LiveData, whose changes scroll the list, switch the
 * header layout, set messages and restyle markers. Markers are held in markerCache by hotel id.
 * updateSelectedMarker swaps the icons of the old and new selection, whether the change comes from
 * a list snap, the view model or PrireBexMarkerClickListener. The view model and the location
 * controller are created on first use, and onDestroy releases the snap helper, the map and
 * location updates before the base class runs.
 */
package com.valrevo.staypia.ui.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelLazy
import com.amplifyframework.core.Amplify
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.ui.IconGenerator
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTracker
import app.misc.AppSchedulers
import app.misc.LocationUpdates as ClusterController
import app.databinding.PrireBexBinding as ActivityHotelsMapBinding
import app.databinding.TitleCountBinding as ViewMapMarkerSelectedBinding
import app.databinding.TitleCountBinding2 as ViewMapMarkerUnselectedBinding
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.kotlin.plusAssign
import extensions.dp
import extensions.preventDoubleClick
import app.prirebex.PrireBexBaseActivity as BaseBindingActivity
import app.prirebex.HotelListAdapter as HotelsMapAdapter
import app.prirebex.SearchParams as MapInputType
import app.prirebex.PrireBexMessageObserver
import app.prirebex.PrireBexReadyCallback
import app.prirebex.PrireBexStateObserver
import app.observer.ObserverDispatcher
import app.signin.policy.TaggedObserver
import app.model.Hotel
import snap.ItemSnapHelper

/**
 * The companion is named Starter; callers use PrireBexActivity.start, which stores mapInput under
 * the "map_input_type" extra.
 */
@SuppressLint("MissingPermission")
class PrireBexActivity : BaseBindingActivity<ActivityHotelsMapBinding>() {

    companion object Starter {
        fun start(context: Context, mapInput: MapInputType) {
            Intent(context, PrireBexActivity::class.java).apply {
                putExtra("map_input_type", mapInput)
            }.also { context.startActivity(it) }
        }
    }

    @JvmField var googleMap: GoogleMap? = null
    private val clusterManager: ItemSnapHelper = ItemSnapHelper()
    /**
     * Id of the hotel whose marker now carries the selected icon; updateSelectedMarker reads it to
     * restore that marker before selecting another.
     */
    var selectedHotelId: String? = null
    /**
     * Hotel id to its map marker; PrireBexMarkerClickListener scans the values to map a clicked
     * marker back to its id.
     */
    val markerCache = mutableMapOf<String, Marker?>()
    var pendingWishHotel: Hotel? = null
    /**
     * The controller is built on first access, with its callbacks already pointing at a listener
     * that holds this activity.
     */
    private val mapControllerLazy = lazy {
        ClusterController(this).apply {
            callbacks = PrireBexLocationListener(this@PrireBexActivity)
        }
    }

    val clusterController: ClusterController
        get() = mapControllerLazy.value

    /**
     * Resolves PrireBexViewModel on the first read of viewModel, from this activity's store and
     * default factory through the two provider classes.
     */
    private val viewModelLazy = ViewModelLazy(
        PrireBexViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this)
    )
    val viewModel: PrireBexViewModel
        get() = viewModelLazy.value

    @SuppressLint("PotentialBehaviorOverride")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        MyScreenTracker.Search.screen_view_search_result_map()

        with(binding.recyclerView) {
            itemAnimator = null
            adapter = HotelsMapAdapter(viewModel)
        }

        // When the list snaps to a position, the hotel at that index becomes the selected marker;
        // getOrNull ignores a position past the end or a null list.
        clusterManager.attachToRecyclerView(binding.recyclerView)
        clusterManager.onSnapListener = { position ->
            viewModel.hotelsInList.value?.getOrNull(position)?.let { updateSelectedMarker(it) }
        }

        (supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment)
            .getMapAsync(PrireBexReadyCallback(this))

        // Feeds the layout's binding variables; setting lifecycleOwner lets LiveData used in
        // binding expressions refresh the views.
        with(binding) {
            lifecycleOwner = this@PrireBexActivity
            viewModel = this@PrireBexActivity.viewModel
            activity = this@PrireBexActivity
        }

        // Every new map input returns the list to its first item, besides the observer registered
        // next.
        viewModel.mapInput.observe(this) { binding.recyclerView.scrollToPosition(0) }
        viewModel.mapInput.observe(this, PrireBexStateObserver(this, 0))
        viewModel.hotelDetailEvent.observe(this, PrireBexStateObserver(this, 1))
        viewModel.searchedHotels.observe(this, ObserverDispatcher(this, 15))
        viewModel.pageIndex.observe(this) { index -> binding.recyclerView.smoothScrollToPosition(index) }
        // An empty visible set stacks the two header texts vertically (collapsed); any count above
        // zero puts them side by side (floating).
        viewModel.visibleHotelCount.observe(this) { count ->
            if (count == 0) applyCollapsedLayout() else applyFloatingLayout()
        }
        // The header line reads "N hotels" for the area shown.
        viewModel.visibleHotelCount.observe(this, TaggedObserver(this, 10))
        viewModel.searchedHotels.observe(this) { hotels ->
            if (hotels.isNullOrEmpty()) {
                showMessage(R.string.map_all_rooms_are_reserved_move_the_map_to_select_another_region)
            }
        }
        // A null selection is ignored, so the current marker stays highlighted.
        viewModel.mapHotelSelection.observe(this) { it?.also { updateSelectedMarker(it) } }
        // Keeps the hotel so onNewIntent can finish saving the wish after sign-in.
        viewModel.pendingFavoriteHotel.observe(this) { it?.also { pendingWishHotel = it } }
        // A signed-out heart asks the user to sign in first (the sign-in choice keeps the hotel).
        viewModel.pendingFavoriteHotel.observe(this, PrireBexMessageObserver(this, 1))
        viewModel.toastMessage.observe(this, PrireBexMessageObserver(this, 0))
    }

    override fun onDestroy() {
        // Detaching the helper and dropping its listener releases the lambda that references this
        // activity.
        clusterManager.attachToRecyclerView(null)
        clusterManager.onSnapListener = null

        googleMap?.clear()
        googleMap = null

        // Reading clusterController here creates the controller if it was never used; updates are
        // stopped only while requesting is true.
        if (clusterController.requesting) {
            clusterController.stopLocationUpdates()
        }

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when (intent.getStringExtra("new_intent_type")) {
            "new_intent_type_sign_in_with_wish" -> {
                // Without a stored hotel there is nothing to save, so the intent is ignored.
                val hotel = pendingWishHotel ?: return
                if (Amplify.Auth.currentUser != null) {
                    val disposables = viewModel.disposables
                    // An empty wish-code source becomes an empty list, so the check below yields
                    // false rather than no result.
                    val wishList = viewModel.settingsProvider.getWishHotelCodes().defaultIfEmpty(emptyList()).observeOn(AppSchedulers.ioScheduler)
                    val observer = ConsumerSingleObserver<Boolean>(
                        { isWished -> viewModel.saveWishSelection(hotel, isWished) },
                        { error -> error.printStackTrace() },
                    )
                    // Maps the saved codes to whether this hotel is wished, e.g. codes ["a","b"]
                    // with id "b" gives true, then saves on the main thread. The observer goes
                    // into the view model's disposables.
                    SingleMap(wishList) { wishes -> wishes.contains(hotel.id) }
                        .observeOn(AppSchedulers.mainScheduler)
                        .subscribe(observer)
                    disposables += observer
                }
                // Cleared whether or not the user is signed in, so a single sign-in intent saves
                // the hotel at most once.
                pendingWishHotel = null
            }
        }
    }

    fun showMessage(@StringRes text: Int) {
        binding.countText.text = getString(text)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only a RESULT_OK result with both coordinates already stored re-runs the search; any
            // other request code goes to the base class.
            8323 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.let {
                    val lat = viewModel.latitude
                    val lng = viewModel.longitude
                    if (lat != null && lng != null) {
                        it.searchAround(lat, lng)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Uses the camera's current centre as the new search point and stores it in the view model,
     * where onActivityResult later reads it back.
     */
    fun onClickReSearch(view: View) {
        view.preventDoubleClick()
        binding.addressText.text = getString(R.string.map_results_in_the_area)
        showMessage(R.string.map_all_rooms_are_reserved_move_the_map_to_select_another_region)
        googleMap!!.run {
            cameraPosition.target.also { location ->
                viewModel.latitude = location.latitude
                viewModel.longitude = location.longitude
                MyTracker.Search.click_search_result_map_research()
                viewModel.searchAround(location.latitude, location.longitude)
            }
        }
    }

    fun createMarkerIcon(view: View): BitmapDescriptor {
        // Renders the view into a bitmap; a ColorDrawable of 0 is fully transparent, so only the
        // view itself shows on the map.
        return IconGenerator(this)
            .apply {
                setContentView(view)
                setBackground(ColorDrawable(0))
            }
            .makeIcon()
            .let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    /**
     * Both variants bind the currency symbol and the lowest totalRate cut to an Int. For rates
     * 120.5 and 99.9 the count is 99; with no rates it is null.
     */
    fun inflateMarkerView(selected: Boolean, hotel: Hotel): View {
        return if (selected) {
            ViewMapMarkerSelectedBinding.inflate(layoutInflater)
                .also {
                    it.setTitle(hotel.currency.symbol)
                    it.setCount(hotel.rates.minByOrNull { rate -> rate.totalRate }?.totalRate?.toInt())
                    // Binding must be applied now, because the view is drawn into a bitmap
                    // straight away and is never attached to a window.
                    it.executePendingBindings()
                }
                .run { root }
        } else {
            ViewMapMarkerUnselectedBinding.inflate(layoutInflater)
                .also {
                    it.setTitle(hotel.currency.symbol)
                    it.setCount(hotel.rates.minByOrNull { rate -> rate.totalRate }?.totalRate?.toInt())
                    it.executePendingBindings()
                }
                .run { root }
        }
    }

    /**
     * Restores the previous marker and highlights the new one, setting zIndex 1 so it draws above
     * overlapping markers.
     */
    fun updateSelectedMarker(hotel: Hotel) {
        val selected = hotel.id
        val lastSelectedId = selectedHotelId
        if (lastSelectedId != null) {
            markerCache[lastSelectedId]?.let { marker ->
                val inflated = viewModel.hotelsInList.value?.firstOrNull { it.id == lastSelectedId } ?: return@let
                marker.setIcon(createMarkerIcon(inflateMarkerView(false, inflated)))
                marker.zIndex = 0f
            }
        }

        // A hotel with no cached marker still becomes selectedHotelId, so a later selection will
        // try to restore it.
        markerCache[selected]?.let { marker ->
            marker.setIcon(createMarkerIcon(inflateMarkerView(true, hotel)))
            marker.zIndex = 1f
        }
        selectedHotelId = selected
    }

    // Anchor sides: 3 top, 4 bottom, 5 baseline, 6 start, 7 end.
    fun applyFloatingLayout() {
        // Cloning copies the container's current constraints, so only the anchors changed below
        // differ when applied.
        val constraints = ConstraintSet()
        constraints.clone(binding.container)
        // nameText sits 10dp after addressText on the same baseline and ends at imageView's start;
        // removing its top anchor frees it from the stacked position.
        constraints.connect(binding.nameText.id, 6, binding.addressText.id, 7, 10.dp)
        constraints.connect(binding.nameText.id, 5, binding.addressText.id, 5)
        constraints.connect(binding.nameText.id, 7, binding.imageView.id, 6)
        constraints.connect(binding.addressText.id, 7, binding.nameText.id, 6)
        constraints.clear(binding.nameText.id, 3)
        constraints.applyTo(binding.container)
    }

    fun applyCollapsedLayout() {
        val constraints = ConstraintSet()
        constraints.clone(binding.container)
        // nameText moves to the parent start with 20dp and 3dp below addressText; clearing its end
        // and baseline anchors lets it stack rather than sit inline.
        constraints.connect(binding.nameText.id, 6, ConstraintSet.PARENT_ID, 6, 20.dp)
        constraints.connect(binding.nameText.id, 3, binding.addressText.id, 4, 3.dp)
        constraints.connect(binding.addressText.id, 7, binding.imageView.id, 6)

        constraints.clear(binding.nameText.id, 7)
        constraints.clear(binding.nameText.id, 5)
        constraints.applyTo(binding.container)
    }
}

/**
 * Marker clicks of the map screen: the camera moves to the marker, its hotel becomes the selected
 * one and the hotel list scrolls to it. The click is always reported as consumed.
 */
class PrireBexMarkerClickListener(private val activity: PrireBexActivity) : GoogleMap.OnMarkerClickListener {

    /**
     * Returning true also suppresses the map's default marker handling, so the camera move is done
     * here by hand.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        // Markers are keyed by hotel id; a marker or hotel not found leaves selection and list as
        // they are.
        val key = activity.markerCache.entries.firstOrNull { it.value == marker }?.key ?: return true
        val hotels = activity.viewModel.hotelsInList.value ?: return true
        val hotel = hotels.firstOrNull { it.id == key } ?: return true
        // Setting the selection triggers the activity's observer, which restyles the markers.
        activity.viewModel.mapHotelSelection.value = hotel
        // The hotel was found in this list, so indexOf gives a valid position.
        activity.binding.recyclerView.scrollToPosition(hotels.indexOf(hotel))
        return true
    }
}
