/*
 * A dialog callback that logs a login popup click, dismisses the dialog and starts sign-in for a
 * wish. The hotel is stored on the activity as pendingWishHotel before sign-in launches. The
 * launch passes the search result activity class, a wish sign-in type and the like-popup tracking
 * path.
 */
package app.search_result

import android.content.DialogInterface
import app.model.Hotel
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity

class SearchResultSignInListener(
    val activity: SearchResultActivity,
    val hotel: Hotel,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        MyTracker.Common.click_popup_login()
        dialog.dismiss()
        activity.pendingWishHotel = hotel
        val signInType = "new_intent_type_sign_in_with_wish"
        SignInActivity.LAUNCHER.start(
            activity,
            SearchResultActivity::class.java,
            signInType,
            MyTrackerAdjust.Path.LIKE_POP_UP
        )
    }
}
