/*
 * Dialog callback that resets the search result view model's page index and then dismisses the
 * dialog.
 */
package app.search_result

import android.content.DialogInterface
import com.valrevo.staypia.ui.search_result.SearchResultActivity

class ConfirmDialogListener(
    val activity: SearchResultActivity,
) : Function1<DialogInterface, Unit> {

    override fun invoke(dialog: DialogInterface) {
        activity.viewModel.resetPageIndex()
        dialog.dismiss()
    }

}
