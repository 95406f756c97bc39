/*
 * Wraps a plain binding in a search-result view holder. Built from a PlainViewBinding, the row's
 * height becomes half the screen height. The other constructor leaves the layout unchanged.
 */
package searchresult

import androidx.databinding.ViewDataBinding
import app.databinding.PlainBindingBase3
import app.databinding.PlainViewBinding
import ui.base.BaseViewHolder

class HalfScreenViewHolder : BaseViewHolder<ViewDataBinding, Any> {
    constructor(
        binding: PlainBindingBase3,
    ) : super(binding)

    constructor(
        binding: PlainViewBinding,
    ) : super(binding) {
        itemView.run {
            val params = layoutParams
            // Integer division of the display height in pixels, so a 1921 px screen gives 960.
            val screenHeight = resources.displayMetrics.heightPixels / 2
            params.height = screenHeight
            layoutParams = params
        }
    }
}
