/*
 * Wraps a text binding and adds no binding logic of its own.
 */
package mf

import app.databinding.TextBinding
import ui.base.BaseViewHolder

class FenmeFenSimpleViewHolder(binding: TextBinding) : BaseViewHolder<TextBinding, Any>(binding)
