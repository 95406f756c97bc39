/*
 * Opens a bottom-sheet picker of inquiry categories, given as string resource ids plus the current
 * choice. It feeds the picked name into the view model's eventA.
 */
package app.ui.wiring

import androidx.core.os.bundleOf
import app.ui.picker.ListPickerBottomSheet

class ShowCategoryDialogHandler(
    private val fragment: UserInquiryFragment
) : (Pair<List<Int>, String>) -> Unit {

    override fun invoke(
        params: Pair<List<Int>, String>
    ) {
        val categoryList = params.first as List<Int>
        val initialValue = params.second as String
        // Names are resolved once, so the sheet and the selection callback index the same list.
        val categoryNames = categoryList.map { id -> fragment.getString(id) }
        val bottomSheet = ListPickerBottomSheet()
        bottomSheet.arguments = bundleOf(
            "values" to categoryNames.toTypedArray(),
            "init_value" to initialValue
        )
        // index points into categoryNames: with ids [a, b], picking 1 sends the text of b.
        bottomSheet.onItemSelected = { index ->
            fragment.viewModel.eventA.onNext(categoryNames[index])
            fragment.binding.contentInput.postDelayed(
                { fragment.binding.contentInput.requestFocus() },
                400
            )
        }
        bottomSheet.show(fragment.childFragmentManager, null)
    }
}
