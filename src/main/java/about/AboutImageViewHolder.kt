/*
 * Binds one drawable resource id into the first image of a page. Taps on the second image call the
 * close callback; that listener is set once in init rather than on every bind.
 */
package about

import app.databinding.TwoImageBinding
import ui.base.BaseViewHolder

class AboutImageViewHolder(private val binding: TwoImageBinding, private val onClickClose: () -> Unit) : BaseViewHolder<TwoImageBinding, Int>(binding) {

	companion object {
		const val VIEW_TYPE = 0
	}

	init {
		binding.secondImage.setOnClickListener {
			onClickClose()
		}
	}

	override fun bind(data: Int) {
		super.bind(data)
		binding.firstImage.setImageResource(data)
		binding.executePendingBindings()
	}
}
