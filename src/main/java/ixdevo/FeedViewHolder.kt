package ixdevo

import ui.base.BaseViewHolder

/**
 * A feed holder of any binding type: the adapter only needs its data type.
 */
typealias FeedViewHolder<DATA> = BaseViewHolder<*, DATA>
