/*
 * Wraps a PlainBindingBase2 in a view holder and adds no behaviour of its own.
 */
package searchresult

import app.databinding.PlainBindingBase2
import ui.base.BaseViewHolder

class PlaceholderViewHolder(
    binding: PlainBindingBase2,
) : BaseViewHolder<PlainBindingBase2, Any>(binding)
