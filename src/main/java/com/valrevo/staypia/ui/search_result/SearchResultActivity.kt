/*
 * Shows hotel search results in a list of header, result and footer sections, all driven by one
 * shared SearchResultViewModel whose LiveData streams the activity observes for its whole
 * lifecycle. Sign-in flows return through onNewIntent, where a hotel saved in pendingWishHotel or
 * pendingSignInPair is handled once the user comes back. Two RxJava interval streams run off the
 * main thread and deliver to it: a frame ticker for the loading robot and a typing effect for
 * status messages. Each stream is disposed before it is replaced and again in onDestroy, and the
 * intents built by the companion carry the extras that onCreate and onNewIntent read back.
 */
package com.valrevo.staypia.ui.search_result

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.ui.search.SearchActivity
import app.searchresult2.FooterAdapter
import app.searchresult2.HeaderAdapter
import app.searchresult2.SearchResultAdapter
import app.home.tutorial.ViewCallbacks as SharedCallbacks
import app.notifications.NotificationsActivityCallbacks
import app.databinding.SearchResultActivityBinding
import functions.ErrorHandlers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import listeners.RefreshListener
import app.model.Hotel
import app.ui.wiring.FormFunctions
import app.model.Rate
import app.misc.AppSchedulers
import app.search_result.HeaderFadeOutListener
import app.search_result.HotelDetailTracker
import app.search_result.RecyclerScrollListener
import app.search_result.SearchResultBaseActivity
import app.search_result.SearchResultResultHandler as SearchResultCallbacks
import app.search_result.SearchResultEventObserver
import app.search_result.SearchResultFilterObserver
import app.search_result.SearchResultDatesHandler
import app.search_result.SearchResultUpdater
import app.search_result.SearchResultLiveDataObserver
import app.search_result.SearchResultClickListener as SearchResultStateObserver
import app.ui.search.SearchFromType
import app.search.SearchTextMapper
import typing.TypingTextConsumer

class SearchResultActivity : SearchResultBaseActivity<SearchResultActivityBinding>() {
    /**
     * Subscription of the loading-frame ticker; startLoadingAnimation replaces it and
     * disposeScheduled ends it.
     */
    @JvmField var loadingImageDisposable: Disposable? = null
    /**
     * Subscription of the typing-message stream, so that only one message types at a time;
     * showDelayedMessage replaces it and disposeToast ends it.
     */
    private var toastDisposable: Disposable? = null

    val viewModel: SearchResultViewModel by viewModels()

    @JvmField var refreshDialog: AlertDialog? = null
    /**
     * Hotel remembered while the user goes to sign in; the "new_intent_type_sign_in_with_wish"
     * branch of onNewIntent consumes it and clears it.
     */
    @JvmField var pendingWishHotel: Hotel? = null
    /**
     * Hotel and rate remembered across sign-in; the "new_intent_type_sign_in_with_profile" branch
     * of onNewIntent uses them and then clears this field.
     */
    var pendingSignInPair: Pair<Hotel, Rate>? = null
    /**
     * Activity result launchers are registered as field initializers, which satisfies the rule
     * that registration must happen before the activity is started; moving them into a later
     * callback would throw.
     */
    @JvmField val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SearchResultCallbacks(this, 0)
    )

    val keywordSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SharedCallbacks(this, 9)
    )
    val travelDateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SearchResultDatesHandler(this)
    )
    val roomAndGuestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NotificationsActivityCallbacks(this)
    )
    val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SearchResultCallbacks(this, 1)
    )

    /**
     * Shared by setupLoadingAnimation, which fills it, and onDestroy, which tears it down.
     */
    @JvmField val animator = AnimatorSet()

    // Frames of the robot loading animation
    @JvmField val loadingImages = listOf(
        R.drawable.robot_loading_01_00000,
        R.drawable.robot_loading_01_00001,
        R.drawable.robot_loading_01_00002,
        R.drawable.robot_loading_01_00003,
        R.drawable.robot_loading_01_00004,
        R.drawable.robot_loading_01_00005,
        R.drawable.robot_loading_01_00006,
        R.drawable.robot_loading_01_00007,
        R.drawable.robot_loading_01_00008,
        R.drawable.robot_loading_01_00009,
        R.drawable.robot_loading_01_00010,
        R.drawable.robot_loading_01_00011,
        R.drawable.robot_loading_01_00012,
        R.drawable.robot_loading_01_00013,
        R.drawable.robot_loading_01_00014,
        R.drawable.robot_loading_01_00015,
        R.drawable.robot_loading_01_00016,
        R.drawable.robot_loading_01_00017,
        R.drawable.robot_loading_01_00018,
        R.drawable.robot_loading_01_00019,
        R.drawable.robot_loading_01_00020,
        R.drawable.robot_loading_01_00021,
        R.drawable.robot_loading_01_00022,
        R.drawable.robot_loading_01_00023,
        R.drawable.robot_loading_01_00024,
        R.drawable.robot_loading_01_00025,
        R.drawable.robot_loading_01_00026,
        R.drawable.robot_loading_01_00027,
        R.drawable.robot_loading_01_00028,
        R.drawable.robot_loading_01_00029,
        R.drawable.robot_loading_01_00030,
        R.drawable.robot_loading_01_00031,
        R.drawable.robot_loading_01_00032,
        R.drawable.robot_loading_01_00033,
        R.drawable.robot_loading_01_00034,
        R.drawable.robot_loading_01_00035,
        R.drawable.robot_loading_01_00036,
        R.drawable.robot_loading_01_00037,
        R.drawable.robot_loading_01_00038,
        R.drawable.robot_loading_01_00039,
        R.drawable.robot_loading_01_00040,
        R.drawable.robot_loading_01_00041,
        R.drawable.robot_loading_01_00042,
        R.drawable.robot_loading_01_00043,
        R.drawable.robot_loading_01_00044,
        R.drawable.robot_loading_01_00045,
        R.drawable.robot_loading_01_00046,
        R.drawable.robot_loading_01_00047,
        R.drawable.robot_loading_01_00048,
        R.drawable.robot_loading_01_00049,
        R.drawable.robot_loading_01_00050,
        R.drawable.robot_loading_01_00051,
        R.drawable.robot_loading_01_00052,
        R.drawable.robot_loading_01_00053,
        R.drawable.robot_loading_01_00054,
        R.drawable.robot_loading_01_00055,
        R.drawable.robot_loading_01_00056,
        R.drawable.robot_loading_01_00057,
        R.drawable.robot_loading_01_00058,
        R.drawable.robot_loading_01_00059,
        R.drawable.robot_loading_01_00060,
        R.drawable.robot_loading_01_00061,
        R.drawable.robot_loading_01_00062,
        R.drawable.robot_loading_01_00063,
        R.drawable.robot_loading_01_00064,
        R.drawable.robot_loading_01_00065,
        R.drawable.robot_loading_01_00066,
        R.drawable.robot_loading_01_00067,
        R.drawable.robot_loading_01_00068,
        R.drawable.robot_loading_01_00069,
        R.drawable.robot_loading_01_00070,
        R.drawable.robot_loading_01_00071,
        R.drawable.robot_loading_01_00072,
        R.drawable.robot_loading_01_00073,
        R.drawable.robot_loading_01_00074,
        R.drawable.robot_loading_01_00075,
        R.drawable.robot_loading_01_00076,
        R.drawable.robot_loading_01_00077,
        R.drawable.robot_loading_01_00078,
        R.drawable.robot_loading_01_00079,
        R.drawable.robot_loading_01_00080,
        R.drawable.robot_loading_01_00081,
        R.drawable.robot_loading_01_00082,
        R.drawable.robot_loading_01_00083,
        R.drawable.robot_loading_01_00084,
        R.drawable.robot_loading_01_00085,
        R.drawable.robot_loading_01_00086,
        R.drawable.robot_loading_01_00087,
        R.drawable.robot_loading_01_00088,
        R.drawable.robot_loading_01_00089
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "place_name" extra may be absent or not a String; the screen view is then tracked
        // with an empty name.
        MyScreenTracker.Search.screen_view_search_result(intent.extras?.get("place_name") as? String ?: "")
        // Binding variables are set before the list, animation and refresh setup, so layout
        // expressions that refer to the activity or view model already have them.
        with(binding) {
            lifecycleOwner = this@SearchResultActivity
            activity = this@SearchResultActivity
            viewModel = this@SearchResultActivity.viewModel
        }
        setupRecyclerView()
        setupLoadingAnimation()
        setupRefreshLayout()
        observeViewModel()
    }

    /**
     * The three adapters share the view model and appear in the list in this order, so the results
     * always sit between the header and the footer.
     */
    private fun setupRecyclerView() = with(binding.resultList) {
        // A null item animator turns off the default change and move animations for every list
        // update.
        itemAnimator = null
        adapter = ConcatAdapter(
            HeaderAdapter(viewModel),
            SearchResultAdapter(viewModel),
            FooterAdapter(viewModel)
        )
        addOnScrollListener(RecyclerScrollListener(this@SearchResultActivity))
    }

    /**
     * Only configures the set; playing it depends on a start call on animator.
     */
    private fun setupLoadingAnimation() = with(binding) {
        val header = ObjectAnimator.ofFloat(closeView, "alpha", 0f, 1f).setDuration(1000)
            .apply {
                addListener(HeaderFadeOutListener(this@with))
            }
        val firstIconAnimator = ObjectAnimator.ofFloat(firstIcon, "alpha", 0f, 1f).setDuration(1000)
            .apply { startDelay = 500 }
        val secondIconAnimator = ObjectAnimator.ofFloat(secondIcon, "alpha", 0f, 1f).setDuration(1000)
            .apply { startDelay = 500 }

        // Runs one after another: header fade 1000 ms, then each icon waits 500 ms and fades for
        // 1000 ms, so a full run lasts 1000 + 1500 + 1500 = 4000 ms.
        animator.playSequentially(header, firstIconAnimator, secondIconAnimator)
    }

    private fun setupRefreshLayout() = with(binding.refreshLayout) {
        setColorSchemeColors(
            ContextCompat.getColor(context, R.color.color_E67C36)
        )
        // The listener gets both the activity and this layout, so a pull-to-refresh can reach
        // either one.
        setOnRefreshListener(RefreshListener(this@SearchResultActivity, this))
    }

    /**
     * Each observer is bound to this activity as lifecycle owner, so LiveData calls it only while
     * the activity is at least started and removes it on destroy. The same observer class is
     * reused for several streams, with the integer argument telling the instances apart.
     */
    private fun observeViewModel() = with(viewModel) {
        sortState.observe(this@SearchResultActivity, SearchResultLiveDataObserver(this@SearchResultActivity, 0))
        refreshSignal.observe(this@SearchResultActivity, SearchResultFilterObserver(this@SearchResultActivity, 1))
        hotelList.observe(this@SearchResultActivity, SearchResultStateObserver(this@SearchResultActivity, 1))
        refreshState.observe(this@SearchResultActivity, SearchResultEventObserver(this@SearchResultActivity, 1))
        showLoading.observe(this@SearchResultActivity, SearchResultLiveDataObserver(this@SearchResultActivity, 2))
        loading.observe(this@SearchResultActivity, SearchResultFilterObserver(this@SearchResultActivity, 2))
        selectionState.observe(this@SearchResultActivity, SearchResultStateObserver(this@SearchResultActivity, 2))
        scrollPosition.observe(this@SearchResultActivity, SearchResultEventObserver(this@SearchResultActivity, 2))
        uiState.observe(this@SearchResultActivity, SearchResultLiveDataObserver(this@SearchResultActivity, 3))
        isRefreshing.observe(this@SearchResultActivity, SearchResultFilterObserver(this@SearchResultActivity, 3))
        filterState.observe(this@SearchResultActivity, SearchResultFilterObserver(this@SearchResultActivity, 0))
        searchText.observe(this@SearchResultActivity, SearchResultStateObserver(this@SearchResultActivity, 0))
        selectedIndex.observe(this@SearchResultActivity, SearchResultEventObserver(this@SearchResultActivity, 0))
        selectedHotelState.observe(this@SearchResultActivity, SearchResultLiveDataObserver(this@SearchResultActivity, 1))
        mapState.observe(this@SearchResultActivity, SearchResultEventObserver(this@SearchResultActivity, 3))
    }

    /**
     * Chooses where Back leads. If "from_activity" holds SearchActivity's class, a SearchActivity
     * is started with CLEAR_TOP, which removes the activities above an existing instance in the
     * task. Otherwise, including when the extra is missing or holds a different type, this
     * activity just finishes.
     */
    fun goBackToSearch() {
        val comingFromSearch =
            (intent.getSerializableExtra("from_activity") as? Class<*>) == SearchActivity::class.java
        if (comingFromSearch) {
            Intent(this, SearchActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("search_from_type_key", SearchFromType.MAIN)
                startActivity(this)
            }
        } else finish()
    }

    /**
     * Receives intents aimed at a running instance, such as the CLEAR_TOP plus SINGLE_TOP one from
     * startDeeplink. An absent or unknown "new_intent_type" falls through the when and changes
     * nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        when (intent?.extras?.getString("new_intent_type")) {
            "new_intent_type_deeplink" -> {
                // The deeplink branch requires every extra; a missing string or date fails its !!
                // with a NullPointerException. A missing "rooms_count" instead reads as 0, the
                // Bundle default for getInt.
                viewModel.setPlace(
                    intent?.extras?.getString("place_name")!!,
                    intent?.extras?.getString("place_code")!!
                )
                viewModel.setRooms(
                    intent?.extras?.getString("rooms")!!, intent?.extras?.getInt("rooms_count")!!
                )
                viewModel.setDates(
                    (intent?.extras?.getSerializable("check_in") as? LocalDate)!!,
                    (intent?.extras?.getSerializable("check_out") as? LocalDate)!!
                )
            }

            "new_intent_type_sign_in_with_wish" -> {
                pendingWishHotel?.let { hotel ->
                    val model = viewModel
                    // Adds the pending hotel to the wishlist once a user is signed in
                    if (Amplify.Auth.getCurrentUser() != null) {
                        // The view model's wish toggle adds the hotel (it is not a wish yet).
                        SearchResultUpdater(model, 1).accept(hotel)
                    }
                    // Cleared even when no user is signed in, so an abandoned sign-in cannot add
                    // this hotel on a later intent.
                    pendingWishHotel = null
                }
            }

            "new_intent_type_sign_in_with_profile" -> {
                pendingSignInPair?.let { (hotel, rate) ->
                    viewModel.emitSelection(hotel, rate)
                    // Runs only when a pair was pending; the selection is emitted before the wish
                    // toggle, and the pair is cleared afterwards so a repeated intent does
                    // nothing.
                    viewModel.toggleWish(hotel, HotelDetailTracker(hotel))
                    pendingSignInPair = null
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume so the view model reflects a sign-in or sign-out made on another
        // screen.
        viewModel.isUserLoggedIn.value = Amplify.Auth.getCurrentUser() != null
    }

    /**
     * Disposes any running ticker first, so repeated calls never leave two tickers feeding frames.
     * Ticks come every 33 ms, about 30 per second, and are filtered and mapped before they are
     * handed to the consumer on the main thread. Walking through all 90 drawables at one per tick
     * would take 90 × 33 = 2970 ms.
     */
    fun startLoadingAnimation() {
        disposeScheduled()
        loadingImageDisposable = Observable.interval(33, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.computationScheduler)
            .takeWhile(SearchResultDatesHandler(this))
            .map(FormFunctions.LONG_TO_INT)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(SearchResultCallbacks(this, 2), ErrorHandlers.onFrameError)
    }

    /**
     * currentIndex is used directly as the delay in milliseconds before the first message starts
     * typing. When that message completes, the nested call types the hotel-count message 1000 ms
     * later, with 0 when hotelCount has no value yet.
     */
    fun showLoadingMessage(currentIndex: Long) {
        val message = getString(R.string.search_result_hold_your_breath_nprices_you_deserve_on_its_way)

        showDelayedMessage(
            uptime = currentIndex,
            text = message,
            alignment = Gravity.START
        ) {
            showDelayedMessage(
                uptime = 1000,
                text = getString(R.string.search_result_detecting_d_hotels, viewModel.hotelCount.value ?: 0),
                alignment = Gravity.CENTER_VERTICAL,
                action = ActivityRefreshAction(this)
            )
        }
    }

    /**
     * Emits tick indexes, the first after uptime ms and then one every 50 ms. Each index is mapped
     * to text through SearchTextMapper and handed on the main thread to a consumer that uses the
     * given alignment. takeUntil completes the stream once its predicate built from text passes,
     * and only that completion runs action, so disposing early skips it.
     */
    fun showDelayedMessage(
        uptime: Long,
        text: String,
        alignment: Int,
        action: () -> Unit,
    ) {
        // A new message cancels any message still typing, and that cancelled message never runs
        // its action.
        disposeToast()
        toastDisposable = Observable.interval(
            uptime,
            50,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(AppSchedulers.computationScheduler)
            .takeUntil(SharedCallbacks(text, 10))
            .map(SearchTextMapper(text))
            .map(Any::toString)
            .observeOn(AppSchedulers.mainScheduler)
            .doOnComplete(action)
            .subscribe(TypingTextConsumer(this, alignment), ErrorHandlers.onTypingError)
    }

    fun disposeScheduled() {
        loadingImageDisposable?.dispose()
    }

    fun disposeToast() {
        toastDisposable?.dispose()
    }

    override fun onDestroy() {
        // Listeners are removed before end(), because end() jumps to the final values and would
        // otherwise fire end callbacks on an activity that is being destroyed.
        animator.apply {
            removeAllListeners()
            end()
            cancel()
        }
        // Both interval streams hold references to this activity; disposing them stops ticks from
        // reaching views after destruction.
        disposeScheduled()
        disposeToast()
        super.onDestroy()
    }

    companion object {
        /**
         * The extra keys are the ones onCreate and onNewIntent read back. The LocalDate values go
         * in as Serializable extras, which is why they are read with getSerializable and a cast.
         */
        fun createIntent(
            context: Context,
            placeName: String,
            placeKey: String,
            checkIn: LocalDate,
            checkOut: LocalDate,
            rooms: String,
            roomsCount: Int
        ): Intent {
            return Intent(context, SearchResultActivity::class.java)
                .putExtra("place_name", placeName)
                .putExtra("place_code", placeKey)
                .putExtra("check_in", checkIn)
                .putExtra("check_out", checkOut)
                .putExtra("rooms", rooms)
                .putExtra("rooms_count", roomsCount)
        }

        fun start(
            context: Context,
            placeName: String,
            placeKey: String,
            checkIn: LocalDate,
            checkOut: LocalDate,
            rooms: String
        ) {
            // Always passes a rooms count of 2, whatever the rooms string says.
            context.startActivity(
                createIntent(context, placeName, placeKey, checkIn, checkOut, rooms, 2)
            )
        }

        fun startDeeplink(
            context: Context,
            placeName: String,
            placeKey: String
        ) {
            // Books one night starting 15 days after today, so check-out is always one day after
            // check-in.
            val checkIn = LocalDate.now().plusDays(15)
            val checkOut = LocalDate.now().plusDays(16)
            // CLEAR_TOP together with SINGLE_TOP makes an existing instance at the top receive
            // this intent through onNewIntent, where "new_intent_type_deeplink" applies the new
            // place, rooms and dates. Otherwise a new instance is created.
            createIntent(context, placeName, placeKey, checkIn, checkOut, "2", 2)
                .putExtra("new_intent_type", "new_intent_type_deeplink")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .also { context.startActivity(it) }
        }
    }

    /**
     * Back goes through goBackToSearch instead of the default behavior, which would only finish
     * the activity.
     */
    override fun onBackPressed() {
        goBackToSearch()
    }
}
