/*
 * Dialog callback that sends the search result activity back to search, then dismisses the dialog.
 */
package app.search_result

import android.content.DialogInterface
import com.valrevo.staypia.ui.search_result.SearchResultActivity

class DialogDismissListener(
    val activity: SearchResultActivity,
) : Function1<DialogInterface, Unit> {

    override fun invoke(dialog: DialogInterface) {
        activity.goBackToSearch()
        dialog.dismiss()
    }

}
