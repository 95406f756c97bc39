/*
 * Handles the login choice in the wish prompt. It logs the click, closes the dialog and records
 * the hotel and its position on the fragment. It then starts sign-in with MainActivity as the
 * target and the like pop-up path.
 */
package app.home.tutorial

import android.content.DialogInterface
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.main.MainActivity
import app.model.MainHotel

/**
 * 좋아요 누를 때 로그인 알림
 */
internal class WishLoginDialogListener(
    private val fragment: HomeFragment,
    private val hotelInfo: MainHotel,
    private val position: Int
) : (DialogInterface) -> Unit {

    override fun invoke(dialogInterface: DialogInterface) {
        MyTracker.Common.click_popup_login(true)
        dialogInterface.dismiss()
        // These are assigned before sign-in launches and replace any earlier selection.
        fragment.selectedCountry = hotelInfo
        fragment.selectedIndex = position
        // ADJUST
        SignInActivity.LAUNCHER.start(
            fragment.requireContext(),
            MainActivity::class.java,
            "new_intent_type_sign_in_with_wish",
            MyTrackerAdjust.Path.LIKE_POP_UP
        )
    }
}
