/*
 * A dialog callback that restarts the refresh timer on the search result view model, then
 * dismisses the dialog.
 */
package app.search_result

import android.content.DialogInterface
import com.valrevo.staypia.ui.search_result.SearchResultActivity

class SearchResultDialogListener(
    val activity: SearchResultActivity,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        activity.viewModel.startRefreshTimer()
        dialog.dismiss()
    }
}
