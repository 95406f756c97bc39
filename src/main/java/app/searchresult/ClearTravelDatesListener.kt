/*
 * Dialog callback that clears both ends of the travel date range in the activity's view model,
 * then dismisses the dialog.
 */
package app.searchresult

import android.content.DialogInterface
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity

class ClearTravelDatesListener(
  private val activity: SearchResultTravelDateActivity
) : (DialogInterface) -> Unit {
  override fun invoke(dialog: DialogInterface) {
    activity.viewModel.setDateRange(null, null)
    dialog.dismiss()
  }
}
