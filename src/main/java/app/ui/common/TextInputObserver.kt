/*
 * Binding holder that writes each received string, null included, into the item binding's text.
 */
package app.ui.common

import app.databinding.ItemTextBinding
import app.ui.base.BaseBindingHolder

class TextInputObserver(val viewModel: ItemTextBinding) : BaseBindingHolder<String?>(viewModel) {

    override fun onValue(t: String?) {
        viewModel.setText(t)
    }

}
