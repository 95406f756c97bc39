/*
 * View holder that binds an EmptyViewBinding and accepts items of any type.
 */
package app.myreservation

import app.databinding.EmptyViewBinding
import ui.base.BaseViewHolder

class ReservationItemHolder(binding: EmptyViewBinding) :
    BaseViewHolder<EmptyViewBinding, Any>(binding)
