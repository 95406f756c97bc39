/*
 * Shows the guests passed in the "pax_info" argument as a list in a dialog. onViewCreated attaches
 * a GuestInformationAdapter, adds space dividers, exposes the dialog to the layout and fills the
 * adapter once. If the argument is missing, the dialog shows an empty list.
 */
package guestinfo

import android.os.Bundle
import android.view.View
import app.databinding.ListBinding
import app.model.PaxInfo
import com.valrevo.staypia.R
import ui.base.BaseDialogFragment
import com.fondesa.recyclerviewdivider.dividerBuilder

class GuestInformationDialog : BaseDialogFragment<ListBinding>(R.layout.dialog_guest_information) {
    override fun getTheme(): Int = R.style.Theme_Staypia_AlertDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = GuestInformationAdapter()
        // One decoration instance is built and handed to both removeItemDecoration and addItemDecoration.
        requireContext().dividerBuilder().apply {
            size(30, 1)
            // asSpace makes each divider empty space between rows instead of a drawn line.
            asSpace()
        }.build().also { decoration ->
            binding.recyclerView.apply {
                removeItemDecoration(decoration)
                addItemDecoration(decoration)
            }
        }

        // Sets the layout's item variable to this dialog, so its bindings can reach the dialog.
        binding.item = this

        (binding.recyclerView.adapter as? GuestInformationAdapter)?.run {
            var paxList = arguments?.getParcelableArrayList<PaxInfo>("pax_info") ?: emptyList()
            // addAll appends, so it runs once on a fresh adapter, followed by notifyDataSetChanged().
            items.addAll(paxList)
            notifyDataSetChanged()
        }

    }

    companion object
}
