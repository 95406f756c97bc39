/*
 * Hosts a FenmeFenHolder's item view inside its own root, adding it only while unattached and
 * removing all children on detach.
 */
package app.velratix

import android.view.ViewGroup
import app.databinding.PlainBindingBase
import ui.base.BaseViewHolder

class GarsatorContainerHolder(
    val binding: PlainBindingBase,
): BaseViewHolder<PlainBindingBase, FenmeFenHolder>(binding) {

    override fun onDetached() {
        (binding.root as ViewGroup).removeAllViews()
    }

    override fun bind(data: FenmeFenHolder) {
        if (data.itemView.parent == null) {
            (binding.root as ViewGroup).addView(data.itemView)
        }
    }
}
