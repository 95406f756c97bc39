/*
 * Receives JavaScript bridge calls from the web page and turns them into app actions on the
 * hosting WebViewActivity. Most handlers wrap the JSON payload in a small action object and post
 * it with runOnUiThread, and several accept a payload and do nothing. Adjust analytics events go
 * through WebViewAdjustEventAction, which receives the bridge itself. trackAdjustEvent maps each
 * known event name to the matching MyTrackerAdjust.Search call and reads that call's fields from
 * the payload's params object.
 */
package app.webview

import app.webbridge.JsBridgeActions
import com.google.gson.JsonObject
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import app.analytics.showToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class WebViewBridge(
    private val activity: WebViewActivity
) : JsBridgeActions {
    override fun openRoomSelectView(json: JsonObject) {
        // The third argument is 1 here and 0 in openNavigationWebview, and that is the only
        // difference between the two launches.
        activity.runOnUiThread(WebViewJsonLaunchAction(activity, json, 1))
    }

    override fun updateRoomData(json: JsonObject) {
        // No-op: the payload is accepted and ignored, as in openPaymentPage, disableWebNavigation
        // and cancelPaymentPage.
        return
    }

    override fun dispatchSharedToApp(json: JsonObject) {
        activity.runOnUiThread(WebViewShareAction(activity, json))
    }

    override fun closeWebview(json: JsonObject) {
        // finish is posted to the UI thread like the other activity actions and closes this web
        // view screen.
        activity.runOnUiThread { activity.finish() }
    }

    override fun openPaymentPage(json: JsonObject) {
        return
    }

    override fun disableWebNavigation(json: JsonObject) {
        return
    }

    override fun openNavigationWebview(json: JsonObject) {
        activity.runOnUiThread(WebViewJsonLaunchAction(activity, json, 0))
    }

    override fun openSignInView(json: JsonObject) {
        // The payload is not read, because the sign-in action is built from the activity alone.
        activity.runOnUiThread(WebViewSignInAction(activity))
    }

    override fun openPhotoView(json: JsonObject) {
        activity.runOnUiThread(WebViewPhotoAction(activity, json))
    }

    override fun cancelPaymentPage(json: JsonObject) {
        return
    }

    override fun pasteboardToastMessage(json: JsonObject) {
        // Shows a fixed localized toast and ignores the payload; unlike most handlers here, it
        // posts nothing through runOnUiThread.
        val message = activity.getString(R.string.promotion_pasteboard_toast_message)
        activity.showToast(message)
    }

    override fun moveToMainPage(json: JsonObject) {
        activity.runOnUiThread { DeepLinkHandler.Main.MoveMain(activity) }
    }

    override fun moveBookingPage(json: JsonObject) {
        activity.runOnUiThread(WebViewBookingAction(activity))
    }

    override fun openCalendarView(json: JsonObject) {
        activity.runOnUiThread(WebViewCalendarAction(activity, json))
    }

    override fun pushAdjustEvent(json: JsonObject) {
        // The posted action is given this bridge rather than the activity.
        activity.runOnUiThread(WebViewAdjustEventAction(this, json))
    }

    /**
     * Expects a payload with a string name and an object params. If params is absent or not an
     * object, the cast throws ClassCastException, and a missing name makes the asString read fail
     * before any tracking. Names other than the four handled below are ignored without effect.
     */
    fun trackAdjustEvent(json: JsonObject) {
        val type = json["name"].asString
        val params = json.asMap()["params"] as JsonObject
        if (type != null) {
            when (type) {
                "aj_first_purchase" -> {
                    // Dates arrive as eight digits, year then month then day with no separators,
                    // and are parsed with a yyyyMMdd pattern; any other form throws
                    // DateTimeParseException. Fields read with asInt throw if the value is not an
                    // integer.
                    MyTrackerAdjust.Search.aj_first_purchase(
                        hotelId = params.get("aj_hotel_id").asString,
                        countryCode = params.get("aj_country").asString,
                        city = params.get("aj_city").asString,
                        orderId = params.get("aj_order_id").asString,
                        checkIn = LocalDate.parse(
                            params.get("aj_check_in").asString,
                            DateTimeFormatter.ofPattern("yyyyMMdd")
                        ),
                        checkOut = LocalDate.parse(
                            params.get("aj_check_out").asString,
                            DateTimeFormatter.ofPattern("yyyyMMdd")
                        ),
                        days = params.get("aj_window").asInt,
                        price = params.get("aj_price").asInt,
                        currency = params.get("aj_currency").asString
                    )
                }

                "aj_initiated_checkout" -> {
                    // The checkout-start event carries hotel, place, dates and window only, with
                    // no order id, price or currency.
                    MyTrackerAdjust.Search.aj_initiated_checkout(
                        hotelId = params.get("aj_hotel_id").asString,
                        countryCode = params.get("aj_country").asString,
                        cityName = params.get("aj_city").asString,
                        checkIn = LocalDate.parse(
                            params.get("aj_check_in").asString,
                            DateTimeFormatter.ofPattern("yyyyMMdd")
                        ),
                        checkOut = LocalDate.parse(
                            params.get("aj_check_out").asString,
                            DateTimeFormatter.ofPattern("yyyyMMdd")
                        ),
                        days = params.get("aj_window").asInt
                    )
                }

                "aj_purchase" -> {
                    // Reads the same keys as aj_first_purchase; only the tracker method differs.
                    MyTrackerAdjust.Search.aj_purchase(
                        hotelId = params.get("aj_hotel_id").asString,
                        countryCode = params.get("aj_country").asString,
                        city = params.get("aj_city").asString,
                        orderId = params.get("aj_order_id").asString,
                        checkIn = LocalDate.parse(
                            params.get("aj_check_in").asString,
                            DateTimeFormatter.ofPattern("yyyyMMdd")
                        ),
                        checkOut = LocalDate.parse(
                            params.get("aj_check_out").asString,
                            DateTimeFormatter.ofPattern("yyyyMMdd")
                        ),
                        days = params.get("aj_window").asInt,
                        price = params.get("aj_price").asInt,
                        currency = params.get("aj_currency").asString
                    )

                }

                "aj_partner_link" -> {
                    // Unlike the purchase events, price is read as a float and aj_path is mapped
                    // through MyTrackerAdjust.Path.getPath.
                    MyTrackerAdjust.Search.aj_partner_link(
                        hotelId = params.get("aj_hotel_id").asString,
                        countryCode = params.get("aj_country").asString,
                        cityName = params.get("aj_city").asString,
                        price = params.get("aj_price").asFloat,
                        partnerName = params.get("aj_partner_name").asString,
                        checkIn = LocalDate.parse(
                            params.get("aj_check_in").asString,
                            DateTimeFormatter.ofPattern("yyyyMMdd")
                        ),
                        checkOut = LocalDate.parse(
                            params.get("aj_check_out").asString,
                            DateTimeFormatter.ofPattern("yyyyMMdd")
                        ),
                        days = params.get("aj_window").asInt,
                        path = MyTrackerAdjust.Path.getPath(params.get("aj_path").asString)
                    )
                }

            }
        }
    }

    companion object {
        private const val SHARE_DEEPLINK_TASK = 14
    }
}
