/*
 * Shows the "inquiry submitted" alert that points the user to the inquiry details. On dismiss it
 * switches the shared tab selection and resets the form.
 */
package app.ui.wiring

import com.valrevo.staypia.R
import app.util.ClickHelper

class ShowSubmittedDialogHandler(
    private val fragment: UserInquiryFragment
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        ClickHelper.showAlertDialog(
            fragment.requireContext(),
            title = fragment.getString(R.string.user_inquiry_Inquiry_has_been_submitted),
            message = fragment.getString(R.string.user_inquiry_please_check_inquiry_details_to_find_our_reponse),
            onConfirm = DismissSubmittedDialogHandler,
            onDismiss = {
                fragment.categoryViewModel.selectedTab.value = 1
                fragment.viewModel.apply {
                    valueB.value = ""
                    valueA.value = ""
                    valueE.value = ""
                    // valueC holds the Uri that imageLauncher stores after an image is picked;
                    // clearing it to null removes the attached image along with the emptied text
                    // fields.
                    valueC.value = null
                }
            }
        )
    }
}
