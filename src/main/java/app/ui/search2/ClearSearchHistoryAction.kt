/*
 * A function object that ignores its argument and asks for confirmation before clearing all search
 * history. OK dismisses the dialog and posts the fragment view model's clearTrigger event, while
 * Cancel only dismisses it.
 */
package app.ui.search2

import app.databinding.postEvent
import com.valrevo.staypia.R
import app.util.showConfirmDialog

class ClearSearchHistoryAction(private val fragment: KeywordSearchFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        showConfirmDialog(
            context = fragment.requireContext(),
            title = null,
            message = fragment.getString(R.string.search_are_you_sure_you_want_to_delete_all_search_history),
            onOkClick = {
                it.dismiss()
                fragment.keywordViewModel.clearTrigger.postEvent()
            },
            onCancelClick = { it.dismiss() }
        )
    }
}
