/*
 * Empty row holder that only wraps its binding and has no bind logic.
 */
package app.search.keyword

import app.databinding.SimpleBinding
import ui.base.BaseViewHolder

class KeywordEmptyHolder(binding: SimpleBinding) :
    BaseViewHolder<SimpleBinding, Any>(binding)
