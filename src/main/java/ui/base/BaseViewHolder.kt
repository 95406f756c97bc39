/*
 * RecyclerView holder base that passes only the binding's root to ViewHolder. Its four lifecycle
 * hooks do nothing unless a subclass overrides them.
 */
package ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<BINDING: ViewDataBinding, DATA>(binding: BINDING) : RecyclerView.ViewHolder(binding.root) {

    open fun onAttached() {}

    open fun onDetached() {}

    open fun bind(data: DATA) {}

    open fun onRecycled() {}
}
