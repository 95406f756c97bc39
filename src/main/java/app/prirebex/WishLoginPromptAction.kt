/*
 * A login-prompt button callback for a wishlist tap. It logs the click, dismisses the dialog,
 * stores the hotel on the activity, then starts sign-in.
 */
package app.prirebex

import android.content.DialogInterface
import app.model.Hotel
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.map.PrireBexActivity

class WishLoginPromptAction(private val activity:PrireBexActivity, private val wishItem:Hotel) : Function1<DialogInterface, Unit> {

    override fun invoke(dialog: DialogInterface) {
        // The click is logged before the dialog is dismissed and sign-in starts.
        MyTracker.Common.click_popup_login()
        dialog.dismiss()
        // Stored on the activity before sign-in starts; sign-in is told to return to
        // PrireBexActivity.
        activity.pendingWishHotel = wishItem
        // Passes the intent-type string and the LIKE_POP_UP path to SignInActivity.start along
        // with the return target.
        SignInActivity.start(activity, PrireBexActivity::class.java, "new_intent_type_sign_in_with_wish", MyTrackerAdjust.Path.LIKE_POP_UP)
    }
}
