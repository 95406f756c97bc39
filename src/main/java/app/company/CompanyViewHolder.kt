/*
 * Wraps a PlainViewBinding2 row in BaseViewHolder with Any data.
 */
package app.company

import app.databinding.PlainViewBinding2
import ui.base.BaseViewHolder

class CompanyViewHolder(binding: PlainViewBinding2) : BaseViewHolder<PlainViewBinding2, Any>(binding)
