/*
 * Dialog callback that logs the hotel-profile screen and login-popup click for the current wish
 * hotel, dismisses the dialog, then starts sign-in returning to HistoryWebViewActivity.
 */
package app.webview

import android.content.DialogInterface
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity

class SignInWithWishDialogAction(private val activity: HistoryWebViewActivity, private val path: MyTrackerAdjust.Path) :
    (DialogInterface) -> Unit {
    /**
     * Differs from "new_intent_type_sign_in" used by TrackingEventHandler.openSignInView, so the
     * activity can tell this return apart.
     */
    private val signInIntentType = "new_intent_type_sign_in_with_wish"
    override fun invoke(dialog: DialogInterface) {
        // With no wish hotel value, tracking is skipped but dismissal and sign-in still run.
        activity.viewModel.wishHotel.value?.apply {
            MyScreenTracker.HotelProfile.screen_view_hotel_profile(this)
            MyTracker.Common.click_popup_login()
        }
        dialog.dismiss()
        SignInActivity.LAUNCHER.start(activity, HistoryWebViewActivity::class.java, signInIntentType, path)
    }
}
