/*
 * Bottom sheet that lets the user pick one string from the list passed to newInstance. The values
 * and the initial value travel in the fragment arguments, while the selection callback is kept in
 * a plain field. When its view is created, the sheet opens fully expanded and fills a
 * ListPickerAdapter whose taps go through SelectionCallback. Without a values argument it hides
 * itself at once.
 */
package app.ui.picker

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.RecyclerViewBinding
import androidx.core.os.bundleOf
import com.valrevo.staypia.R
import ui.base.BaseBottomSheetFragment

class ListPickerBottomSheet : BaseBottomSheetFragment<RecyclerViewBinding>(
    R.layout.fragment_list_picker_bottom_sheet_dialog
) {

    lateinit var values: List<String>
    var initialValue: String? = null
    var onItemSelected: ((Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var shouldCollapseSheet = true
        val bottomSheet =
            dialog?.findViewById<View>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from<View>(bottomSheet!!).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = true
            // With skipCollapsed, hiding goes straight from expanded to hidden without a collapsed
            // stop.
            skipCollapsed = true
            isFitToContents = true
        }
        arguments?.getStringArray("values")?.let { values ->
            this.values = values.asList()
            initialValue = arguments?.getString("init_value")
            binding.recyclerView.adapter = ListPickerAdapter(
                this.values,
                initialValue,
                SelectionCallback(this)
            )
            initialValue?.let {
                // Keep a few items above the selected one in view.
                val position = this.values.indexOf(it).let { index -> if (index >= 3) index - 3 else index }
                if (position >= 0) binding.recyclerView.scrollToPosition(position)
            }
            shouldCollapseSheet = false
        }
        if (shouldCollapseSheet) collapseSheet()
    }

    fun collapseSheet() {
        val bottomSheet = dialog as? BottomSheetDialog
        val behavior = bottomSheet?.behavior
        // Hides the sheet rather than collapsing it, and does nothing if the dialog is not a
        // BottomSheetDialog.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun getTheme(): Int = R.style.Widget_Staypia_BottomSheetDialog

    companion object Factory {
        fun newInstance(
            values: List<String>,
            initValue: String?,
            onItemSelected: (Int) -> Unit
        ) =
            ListPickerBottomSheet().apply {
                arguments = bundleOf(
                    "values" to values.toTypedArray(),
                    "init_value" to initValue
                )
                this.onItemSelected = onItemSelected
            }
    }
}
