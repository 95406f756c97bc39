package app.webview

import android.content.Intent
import app.json.r_2
import app.webbridge.JsBridgeActions
import app.util2.AppUtils
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import text.PluralsFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TrackingEventHandler(private val activity: HistoryWebViewActivity): JsBridgeActions {

    override fun pasteboardToastMessage(jsonParams: r_2?) {
        val message = activity.getString(R.string.promotion_pasteboard_toast_message)
        PluralsFormatter.showToast(activity, message)
    }

    override fun closeWebview(jsonParams: r_2?) {
        activity.runOnUiThread {
            activity.finish()
            activity.overridePendingTransition(R.anim.webview_slide_out_up, R.anim.webview_slide_out_up)
        }
    }

    override fun moveToMainPage(jsonParams: r_2?) {
        activity.runOnUiThread {
            DeepLinkHandler.Main.MoveMain(activity)
        }
    }

    override fun moveBookingPage(jsonParams: r_2?) {
        activity.runOnUiThread {
        }
    }

    override fun openPaymentPage(jsonParams: r_2?) {}
    override fun cancelPaymentPage(jsonParams: r_2?) {}

    override fun openSignInView(jsonParams: r_2?) {
        activity.runOnUiThread {
        }
    }

    override fun dispatchSharedToApp(jsonParams: r_2?) {
        activity.runOnUiThread {
            val params = jsonParams ?: return@runOnUiThread
            val data = params.a.get("data") as? r_2 ?: return@runOnUiThread
            if (data.q("data_type").l() == "sign_in_completed") {
                val signInIntent = Intent().apply {
                    action = "staypia_action_signed_in"
                }
                activity.sendBroadcast(signInIntent)
            }
        }
    }

    override fun openNavigationWebview(jsonParams: r_2?) {
        activity.runOnUiThread {
            val params = jsonParams ?: return@runOnUiThread
            val url = params.q("url").l()?.trim() ?: return@runOnUiThread

            try {
                val intent = HistoryWebViewActivity.newIntent(activity, url)
                activity.isNavigationStarted = true
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.webview_slide_up, R.anim.webview_slide_out_up)
            } catch (exception: Exception) {}
        }
    }

    override fun disableWebNavigation(jsonParams: r_2?) {
        activity.runOnUiThread {
            AppUtils.makeGone(activity.binding.containerWebviewNavigation)
        }
    }

    override fun openRoomSelectView(jsonParams: r_2?) {
        activity.runOnUiThread {

        }
    }

    override fun updateRoomData(jsonParams: r_2?) {
        activity.runOnUiThread {

        }
    }

    override fun openCalendarView(jsonParams: r_2?) {
        activity.runOnUiThread {

        }
    }

    override fun openPhotoView(jsonParams: r_2?) {
        activity.runOnUiThread {
        }
    }

    override fun pushAdjustEvent(jsonParams: r_2?) {
        activity.runOnUiThread {
            val params = jsonParams ?: return@runOnUiThread
            sendAdjustEvent(params)
        }
    }

    fun sendAdjustEvent(jsonParams: r_2) {
        val eventName = jsonParams.q("name").l()
        val data = jsonParams.a.get("params") as r_2?

        when(eventName) {
            "aj_partner_link" -> {
                MyTrackerAdjust.Search.aj_partner_link(
                    data!!.q("aj_hotel_id").l(),
                    data.q("aj_country").l(),
                    data.q("aj_city").l(),
                    data.q("aj_price").c(),
                    data.q("aj_partner_name").l(),
                    LocalDate.parse(data.q("aj_check_in").l(), DateTimeFormatter.ofPattern("yyyyMMdd")),
                    LocalDate.parse(data.q("aj_check_out").l(), DateTimeFormatter.ofPattern("yyyyMMdd")),
                    data.q("aj_window").e(),
                    MyTrackerAdjust.Path.Companion.getPath(data.q("aj_path").l()),
                )
            }
            "aj_initiated_checkout" -> {
                MyTrackerAdjust.Search.aj_initiated_checkout(
                    data!!.q("aj_hotel_id").l(),
                    data.q("aj_country").l(),
                    data.q("aj_city").l(),
                    LocalDate.parse(data.q("aj_check_in").l(), DateTimeFormatter.ofPattern("yyyyMMdd")),
                    LocalDate.parse(data.q("aj_check_out").l(), DateTimeFormatter.ofPattern("yyyyMMdd")),
                    data.q("aj_window").e()
                )
            }
            "aj_purchase" -> {
                MyTrackerAdjust.Search.aj_purchase(
                    data!!.q("aj_hotel_id").l(),
                    data.q("aj_country").l(),
                    data.q("aj_city").l(),
                    data.q("aj_order_id").l(),
                    LocalDate.parse(data.q("aj_check_in").l(), DateTimeFormatter.ofPattern("yyyyMMdd")),
                    LocalDate.parse(data.q("aj_check_out").l(), DateTimeFormatter.ofPattern("yyyyMMdd")),
                    data.q("aj_window").e(),
                    data.q("aj_price").e(),
                    data.q("aj_currency").l()
                )
            }
            "aj_first_purchase" -> {
                MyTrackerAdjust.Search.aj_first_purchase(
                    data!!.q("aj_hotel_id").l(),
                    data.q("aj_country").l(),
                    data.q("aj_city").l(),
                    data.q("aj_order_id").l(),
                    LocalDate.parse(data.q("aj_check_in").l(), DateTimeFormatter.ofPattern("yyyyMMdd")),
                    LocalDate.parse(data.q("aj_check_out").l(), DateTimeFormatter.ofPattern("yyyyMMdd")),
                    data.q("aj_window").e(),
                    data.q("aj_price").e(),
                    data.q("aj_currency").l()
                )
            }
            else -> {
            }
        }
    }
}
