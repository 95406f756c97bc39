/*
 * Dialog callback that sends the user from the web view to sign-in. If the activity's view model
 * holds a wished hotel, it first logs a hotel-profile screen view and a login-popup click. It then
 * dismisses the dialog and starts SignInActivity with WebViewActivity as the return class, a fixed
 * intent type and the tracking path.
 */
package app.webview

import android.content.DialogInterface
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity

class SignInPromptAction(
    private val webViewActivity: WebViewActivity,
    private val path: MyTrackerAdjust.Path
) : (DialogInterface) -> Unit {
    private val intentType = "new_intent_type_sign_in_with_wish"

    override fun invoke(dialog: DialogInterface) {
        // screen_view_hotel_profile
        val hotel = webViewActivity.viewModel.wishHotel.value
        // With no wished hotel both tracking calls are skipped, but the dialog still closes and
        // sign-in still launches.
        if (hotel != null) {
            MyScreenTracker.HotelProfile.screen_view_hotel_profile(hotel)
            MyTracker.Common.click_popup_login()
        }
        dialog.dismiss()
        SignInActivity.LAUNCHER.start(
            webViewActivity,
            WebViewActivity::class.java,
            intentType,
            path
        )
    }
}
