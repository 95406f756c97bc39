/*
 * A dialog retry callback that restarts the view model's refresh timer and resets its page index
 * before dismissing the dialog.
 */
package app.search_result

import android.content.DialogInterface
import com.valrevo.staypia.ui.search_result.SearchResultActivity

class SearchResultRetryListener(
    val activity: SearchResultActivity,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        activity.viewModel.startRefreshTimer()
        activity.viewModel.resetPageIndex()
        dialog.dismiss()
    }
}
