package app.searchresult

import android.view.View
import app.databinding.postEvent
import app.util.showConfirmDialog
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity

class DeleteAllHistoryListener(
  private val activity: SearchResultKeywordSearchActivity
) : (View) -> Unit {
  override fun invoke(it: View) {
    // No title. Confirming closes the dialog and then posts clearTrigger; cancelling only closes
    // it.
    showConfirmDialog(
      activity, null,
      activity.getString(R.string.search_are_you_sure_you_want_to_delete_all_search_history),
      { dialog->
        dialog.dismiss()
        activity.viewModel.clearTrigger.postEvent()
      },
      DialogDismissSilentListener)
  }
}
