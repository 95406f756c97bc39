/*
 * Lists guests in a RecyclerView, with one row layout for all of them. Each row gets its PaxInfo
 * and its adapter position as the count. Callers fill items directly and must notify the adapter
 * afterwards.
 */
package guestinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewUtils
import app.databinding.CountTextBinding
import app.model.PaxInfo
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

class GuestInformationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 리스트 아이템
    val items = ArrayList<PaxInfo>()

    /**
     * The cast holds because onCreateViewHolder creates only GuestViewHolder, whatever the view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GuestViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GuestViewHolder(ViewUtils.inflateBinding(parent, R.layout.viewholder_guest_information))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class GuestViewHolder(private val binding: CountTextBinding) : BaseViewHolder<CountTextBinding, PaxInfo>(binding) {

        override fun bind(data: PaxInfo) {
            binding.apply {
                // bindingAdapterPosition is zero-based, so the first guest gets count 0.
                count = this@GuestViewHolder.bindingAdapterPosition
                viewModel = data
                executePendingBindings()
            }
        }
    }
}
