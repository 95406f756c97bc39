package app.webview

import com.google.gson.JsonObject
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.common.image_viewer.ImageViewerActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity
import app.deeplink.DeepLinkLandingType
import logging.Logger
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/*
 * The hotel page's bridge calls (WebViewBridge) that do more than one step, each posted to the UI
 * thread. A failure reading the JSON is logged and nothing is started.
 */

/** dispatchSharedToApp: hands the page's "url" to the share sheet. */
class WebViewShareAction(private val activity: WebViewActivity, private val jsonObject: JsonObject) : Runnable {
    override fun run() {
        try {
            activity.share(jsonObject.get("url").asString)
        } catch (e: Exception) {
            Logger.instance.error(e)
        }
    }
}

/**
 * openSignInView: sign-in returns to this page with "new_intent_type_sign_in", which reloads it
 * (WebViewActivity.onNewIntent).
 */
class WebViewSignInAction(private val activity: WebViewActivity) : Runnable {
    override fun run() {
        SignInActivity.LAUNCHER.start(
            activity,
            WebViewActivity::class.java,
            "new_intent_type_sign_in",
            MyTrackerAdjust.Path.HOTEL_DETAIL
        )
    }
}

/** openPhotoView: the image viewer at "index" over the file_path of every "list" entry. */
class WebViewPhotoAction(private val activity: WebViewActivity, private val jsonObject: JsonObject) : Runnable {
    override fun run() {
        try {
            val index = jsonObject.get("index").asInt
            val list = jsonObject.getAsJsonArray("list").map { it.asJsonObject.get("file_path").asString }
            ImageViewerActivity.start(activity, index, list)
        } catch (e: Exception) {
            Logger.instance.error(e)
        }
    }
}

/** moveBookingPage: the booking landing, as the deep link "booking" opens it. */
class WebViewBookingAction(private val activity: WebViewActivity) : Runnable {
    override fun run() {
        try {
            activity.startActivity(DeepLinkLandingType.BOOKING.getIntentFromData(activity, HashMap()))
        } catch (e: Exception) {
            Logger.instance.error(e)
        }
    }
}

/**
 * openCalendarView: the travel-date picker for the page's ISO dates "checkin" and "checkout",
 * launched for a result through launcherOne.
 */
class WebViewCalendarAction(private val activity: WebViewActivity, private val jsonObject: JsonObject) : Runnable {
    override fun run() {
        try {
            val checkIn = LocalDate.parse(jsonObject.get("checkin").asString, DateTimeFormatter.ISO_DATE)
            val checkOut = LocalDate.parse(jsonObject.get("checkout").asString, DateTimeFormatter.ISO_DATE)
            activity.launcherOne.launch(SearchResultTravelDateActivity.createIntent(activity, checkIn, checkOut))
        } catch (e: Exception) {
            Logger.instance.error(e)
        }
    }
}

/** pushAdjustEvent: sends the page's Adjust event; a malformed event is logged only. */
class WebViewAdjustEventAction(private val bridge: WebViewBridge, private val jsonObject: JsonObject) : Runnable {
    override fun run() {
        try {
            bridge.trackAdjustEvent(jsonObject)
        } catch (e: Exception) {
            Logger.instance.error(e)
        }
    }
}
