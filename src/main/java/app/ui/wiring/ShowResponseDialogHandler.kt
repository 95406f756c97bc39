/*
 * Shows the "inquiry submitted" alert with a reply-time message. When it is dismissed, it posts an
 * empty value to submitEvent on the activity-scoped categoryViewModel.
 */
package app.ui.wiring

import com.valrevo.staypia.R
import app.callback.LiveDataUtil
import app.util.ClickHelper

class ShowResponseDialogHandler(
    private val fragment: UserInquiryFragment
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        ClickHelper.showAlertDialog(
            fragment.requireContext(),
            title = fragment.getString(R.string.user_inquiry_Inquiry_has_been_submitted),
            message = fragment.getString(R.string.user_inquiry_we_will_response_to_your_email_within_about_24_48_hours),
            onConfirm = DismissResponseDialogHandler,
            onDismiss = {
                LiveDataUtil.postEmptyValue(fragment.categoryViewModel.submitEvent)
            }
        )
    }
}
