/*
 * Shows a web page, often a hotel profile, in a WebView with a JavaScript bridge named "android"
 * and a toolbar menu for sharing and wishing the hotel. The companion builds launch intents, and
 * startHotelProfile turns a Hotel and an optional stay into a profile URL and a wish_hotel extra,
 * and logs a screen view. onCreate binds WebViewViewModel, sets up the toolbar, clients and
 * bridge, and subscribes to four LiveData streams. The menu exists only when the view model holds
 * a wish hotel, and its heart icon follows that hotel's wish state. Three result launchers forward
 * the result, reload the page or restart it when a child screen returns RESULT_OK.
 */
package com.valrevo.staypia.ui.common.webview.webview_activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import databinding.LiveEvents
import app.databinding.WebViewActivityBinding
import app.util2.AppUtils
import events.EventCalls
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.util.CommonUtils
import app.model.Hotel
import app.model.WishHotel2
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.signin.policy.TaggedObserver
import app.analytics.ViewUtils
import app.webbridge.JsBridgeHandler
import app.webbridge.WebViewConfigurer
import app.webview.WebChromeClientImpl
import app.webview.WebViewBaseActivity
import app.webview.WebViewBridge
import app.webview.WebViewNavigationClient
import app.webview.WishHotelShareAction

@AndroidEntryPoint
class WebViewActivity : WebViewBaseActivity<WebViewActivityBinding>() {
    val viewModel: WebViewViewModel by viewModels()

    var optionsMenu: Menu? = null

    companion object WebViewLauncher {
        /** The launcher itself, as the Java bindings read it (a static field). */
        @JvmField val LAUNCHER: WebViewLauncher = this

        fun start(context: Context, url: String) {
            context.startActivity(createIntent(context, url))
        }

        fun createIntent(context: Context, url: String?, title: String? = null): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
        }

        // Defaults: check-in 15 days from today, one night, "2" for the rooms parameter
        fun startHotelProfile(context: Context, hotel: Hotel,
                              checkInDate: LocalDate? = null, checkOutDate: LocalDate? = null, guestCount: String? = null) {
            val nonNullCheckIn = checkInDate ?: LocalDate.now().plusDays(15)
            val nonNullCheckOut = checkOutDate ?: LocalDate.now().plusDays(16)
            val guests = guestCount ?: "2"
            // Only a rate flagged isStaypia supplies the supplier code. With no such rate, or a
            // rate without a provider, suppliercode is left out of the URL.
            val rate = hotel.rates.find { it.isStaypia }
            val provider = rate?.provider?.code

            val wishHotel = CommonUtils.toSearchRequest(hotel, nonNullCheckIn, nonNullCheckOut, guests)
            
            // buildUpon keeps any query already in profileUrl, appends to it and encodes each
            // value. For example, hotel id H1 with no dates or guests gives hotels=H1, checkin and
            // checkout as yyyy-MM-dd dates 15 and 16 days from today, and rooms=2, plus
            // suppliercode when one was found above.
            val url = Uri.parse(hotel.profileUrl)
                .buildUpon()
                .appendQueryParameter("hotels", hotel.id)
                .appendQueryParameter("checkin", AppUtils.formatDateWith(nonNullCheckIn, DateTimeFormatter.ISO_DATE))
                .appendQueryParameter("checkout", AppUtils.formatDateWith(nonNullCheckOut, DateTimeFormatter.ISO_DATE))
                .appendQueryParameter("rooms", guests)
                .apply { provider?.let { appendQueryParameter("suppliercode", it) } }
                .build().toString()

            // The screen view is logged with the same request object that is passed on as the
            // wish_hotel extra.
            MyScreenTracker.HotelProfile.screen_view_hotel_profile(wishHotel)

            context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("wish_hotel", wishHotel))
        }
    }

    /**
     * On RESULT_OK this hands the child's result data to this activity's caller and closes.
     */
    @JvmField val launcherOne = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            setResult(RESULT_OK, activityResult.data)
            finish()
        }
    }
    
    /**
     * On RESULT_OK this reloads the page and refetches the current user, the same steps
     * onNewIntent takes for a sign-in with wish.
     */
    @JvmField val historyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { actResult ->
        if (actResult.resultCode == RESULT_OK) {
            binding.wvWebviewContents.reload()
            viewModel.fetchCurrentUser()
        }
    }
    
    /**
     * On RESULT_OK this relaunches the screen with its original intent, which onNewIntent never
     * replaces, then reports RESULT_OK without data and finishes.
     */
    @JvmField val roomAndGuestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            startActivity(intent)
            setResult(RESULT_OK)
            finish()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            lifecycleOwner = this@WebViewActivity
            executePendingBindings()
            viewModel = this@WebViewActivity.viewModel
        }

        ViewUtils.setupToolbar(
            this@WebViewActivity,
            binding.toolbar,
            R.drawable.common_arr_back_b_24
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(binding.wvWebviewContents) {
            WebViewConfigurer.configure(this,
                WebViewNavigationClient(this@WebViewActivity),
                WebChromeClientImpl(this@WebViewActivity)
            )

            addJavascriptInterface(JsBridgeHandler(WebViewBridge(this@WebViewActivity)), "android")
        }

        viewModel.messageRes.observe(this, ObserverDispatcher(this, 8))

        viewModel.wishHotel.observe(this, LiveDataObserver(this, 8))

        viewModel.toastMessage.observe(this, SwitchObserver(this, 10))

        viewModel.event.observe(this, TaggedObserver(this, 3))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With no wish hotel yet, no menu is inflated and optionsMenu stays null, so the page
        // shows no share or wish items until the menu is invalidated and built again.
        viewModel.wishHotel.value?.let {
            optionsMenu = menu
            menuInflater.inflate(R.menu.menu_hotel_profile, menu)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // This runs each time the menu is prepared, so the heart icon follows the latest wish
        // state.
        viewModel.wishHotel.value?.let { wishHotel ->
            menu?.findItem(R.id.menu_wish_hotel)?.let { updateWishIcon(it, wishHotel) }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    fun updateWishIcon(item: MenuItem, wishHotel: WishHotel2) {
        // A true isWishHotel gives the filled heart, and false gives the outlined black one.
        val iconRes = when {
            wishHotel.isWishHotel -> R.drawable.common_ic_heart_24_fill
            else -> R.drawable.common_ic_heart_24_off_black
        }
        item.icon = ContextCompat.getDrawable(this, iconRes)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.menu_share -> {
                // A hotel page reports the share with the hotel's nation.
                viewModel.wishHotel.value?.let { viewModel.requestHotel(it, WishHotelShareAction(it)) }
                viewModel.url.value?.let { viewModel.toastMessage.value = it }
                true
            }

            R.id.menu_wish_hotel -> {
                // Signed-in users toggle the wish state, others get the sign-in event
                if (Amplify.Auth.currentUser != null) {
                    LiveEvents.call(viewModel.reloadSubject)
                } else {
                    EventCalls.call(viewModel.event)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    
    override fun onDestroy() {
        with(binding.wvWebviewContents) {
            WebViewConfigurer.release(this, "android")
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only the two sign-in types act. Both reload the page for the new session, and the wish
        // variant also refetches the user. setIntent is not called, so intent keeps returning the
        // launching intent.
        when (intent.getStringExtra("new_intent_type")) {
            "new_intent_type_sign_in" -> {
                binding.wvWebviewContents.reload()
            }

            "new_intent_type_sign_in_with_wish" -> {
                binding.wvWebviewContents.reload()
                viewModel.fetchCurrentUser()
            }
        }
    }

    fun share(url: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }

        // The share is dropped without notice when no app accepts a plain-text send.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "share"))
        }
    }
}
