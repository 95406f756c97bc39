/*
 * Carries out the JavaScript bridge actions for HistoryWebViewActivity. Each call from the page
 * brings a JsonObject, and most callbacks switch to the UI thread with runOnUiThread before
 * touching the activity. From there they finish it, start sign-in, broadcast sign-in completion,
 * open a nested web view, hide navigation, or hand the work to WebViewLinkAction,
 * WebViewJsonAction or WebViewJsonMediaAction. pushAdjustEvent routes named analytics events
 * through sendAdjustEvent, which maps JSON fields onto MyTrackerAdjust calls.
 */
package app.webview

import android.content.Intent
import com.google.gson.JsonObject
import app.webbridge.JsBridgeActions
import app.util2.AppUtils
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import com.valrevo.staypia.ui.account.signin.SignInActivity
import app.analytics.ViewUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TrackingEventHandler(private val activity: HistoryWebViewActivity): JsBridgeActions {

    override fun pasteboardToastMessage(jsonParams: JsonObject) {
        // jsonParams is ignored; the toast text always comes from resources.
        val message = activity.getString(R.string.promotion_pasteboard_toast_message)
        ViewUtils.showToast(activity, message)
    }

    override fun closeWebview(jsonParams: JsonObject) {
        activity.runOnUiThread {
            activity.finish()
            // Set right after finish so the closing transition uses the slide-out-up animation for
            // both sides.
            activity.overridePendingTransition(R.anim.webview_slide_out_up, R.anim.webview_slide_out_up)
        }
    }

    override fun moveToMainPage(jsonParams: JsonObject) {
        activity.runOnUiThread {
            DeepLinkHandler.Main.MoveMain(activity)
        }
    }

    override fun moveBookingPage(jsonParams: JsonObject) {
        activity.runOnUiThread {
            WebViewLinkAction(activity, 0).run()
        }
    }

    override fun openPaymentPage(jsonParams: JsonObject) {}
    override fun cancelPaymentPage(jsonParams: JsonObject) {}

    override fun openSignInView(jsonParams: JsonObject) {
        activity.runOnUiThread {
            // Sign-in comes back with "new_intent_type_sign_in", which reloads the page (onNewIntent).
            SignInActivity.LAUNCHER.start(activity, HistoryWebViewActivity::class.java, "new_intent_type_sign_in", MyTrackerAdjust.Path.HOTEL_DETAIL)
        }
    }

    override fun dispatchSharedToApp(jsonParams: JsonObject) {
        activity.runOnUiThread {
            val params = jsonParams ?: return@runOnUiThread
            // Nothing happens unless "data" is a JSON object.
            val data = params.get("data") as? JsonObject ?: return@runOnUiThread
            // Only the "sign_in_completed" type triggers a broadcast; every other data_type is
            // ignored.
            if (data.get("data_type").asString == "sign_in_completed") {
                // The broadcast carries only the action string, so receivers must match on
                // "staypia_action_signed_in".
                val signInIntent = Intent().apply {
                    action = "staypia_action_signed_in"
                }
                activity.sendBroadcast(signInIntent)
            }
        }
    }

    override fun openNavigationWebview(jsonParams: JsonObject) {
        activity.runOnUiThread {
            val params = jsonParams ?: return@runOnUiThread
            // Surrounding whitespace is trimmed before the URL is passed to createIntent.
            val url = params.get("url").asString?.trim() ?: return@runOnUiThread

            try {
                val intent = HistoryWebViewActivity.createIntent(activity, url)
                // The flag is set on the activity before the child web view is started.
                activity.isNavigationStarted = true
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.webview_slide_up, R.anim.webview_slide_out_up)
            } catch (exception: Exception) {}
        }
    }

    override fun disableWebNavigation(jsonParams: JsonObject) {
        activity.runOnUiThread {
            // Only the navigator view is hidden; the page keeps loading normally.
            AppUtils.makeGone(activity.binding.navigator)
        }
    }

    override fun openRoomSelectView(jsonParams: JsonObject) {
        activity.runOnUiThread {
            WebViewJsonAction(activity, jsonParams, 1).run()

        }
    }

    override fun updateRoomData(jsonParams: JsonObject) {
        activity.runOnUiThread {
            WebViewLinkAction(activity, 1).run()

        }
    }

    override fun openCalendarView(jsonParams: JsonObject) {
        activity.runOnUiThread {

        }
    }

    override fun openPhotoView(jsonParams: JsonObject) {
        activity.runOnUiThread {
            WebViewJsonMediaAction(activity, jsonParams, 1).run()
        }
    }

    override fun pushAdjustEvent(jsonParams: JsonObject) {
        activity.runOnUiThread {
            val params = jsonParams ?: return@runOnUiThread
            // sendAdjustEvent therefore runs on the UI thread when called through the bridge.
            sendAdjustEvent(params)
        }
    }

    /**
     * Dispatches on the "name" field to one of four Adjust events; unknown names do nothing. Each
     * known event requires a "params" object, dereferenced with !!, and check-in and check-out
     * strings must match the yyyyMMdd pattern or LocalDate.parse throws.
     */
    fun sendAdjustEvent(jsonParams: JsonObject) {
        val eventName = jsonParams.get("name").asString
        val data = jsonParams.get("params") as JsonObject?

        when(eventName) {
            "aj_partner_link" -> {
                // aj_price is read as a Float here, while the purchase events read it as an Int;
                // aj_path is mapped through Path.getPath.
                MyTrackerAdjust.Search.aj_partner_link(
                    data!!.get("aj_hotel_id").asString,
                    data.get("aj_country").asString,
                    data.get("aj_city").asString,
                    data.get("aj_price").asFloat,
                    data.get("aj_partner_name").asString,
                    LocalDate.parse(data.get("aj_check_in").asString, DateTimeFormatter.ofPattern("yyyyMMdd")),
                    LocalDate.parse(data.get("aj_check_out").asString, DateTimeFormatter.ofPattern("yyyyMMdd")),
                    data.get("aj_window").asInt,
                    MyTrackerAdjust.Path.Companion.getPath(data.get("aj_path").asString),
                )
            }
            "aj_initiated_checkout" -> {
                // Checkout carries no price, partner or path, only hotel, location, stay dates and
                // window.
                MyTrackerAdjust.Search.aj_initiated_checkout(
                    data!!.get("aj_hotel_id").asString,
                    data.get("aj_country").asString,
                    data.get("aj_city").asString,
                    LocalDate.parse(data.get("aj_check_in").asString, DateTimeFormatter.ofPattern("yyyyMMdd")),
                    LocalDate.parse(data.get("aj_check_out").asString, DateTimeFormatter.ofPattern("yyyyMMdd")),
                    data.get("aj_window").asInt
                )
            }
            "aj_purchase" -> {
                // Purchase adds the order id, an integer price and a currency to the checkout
                // fields.
                MyTrackerAdjust.Search.aj_purchase(
                    data!!.get("aj_hotel_id").asString,
                    data.get("aj_country").asString,
                    data.get("aj_city").asString,
                    data.get("aj_order_id").asString,
                    LocalDate.parse(data.get("aj_check_in").asString, DateTimeFormatter.ofPattern("yyyyMMdd")),
                    LocalDate.parse(data.get("aj_check_out").asString, DateTimeFormatter.ofPattern("yyyyMMdd")),
                    data.get("aj_window").asInt,
                    data.get("aj_price").asInt,
                    data.get("aj_currency").asString
                )
            }
            "aj_first_purchase" -> {
                // Reads the same fields as aj_purchase but reports them through the first-purchase
                // tracker call.
                MyTrackerAdjust.Search.aj_first_purchase(
                    data!!.get("aj_hotel_id").asString,
                    data.get("aj_country").asString,
                    data.get("aj_city").asString,
                    data.get("aj_order_id").asString,
                    LocalDate.parse(data.get("aj_check_in").asString, DateTimeFormatter.ofPattern("yyyyMMdd")),
                    LocalDate.parse(data.get("aj_check_out").asString, DateTimeFormatter.ofPattern("yyyyMMdd")),
                    data.get("aj_window").asInt,
                    data.get("aj_price").asInt,
                    data.get("aj_currency").asString
                )
            }
            else -> {
            }
        }
    }
}
