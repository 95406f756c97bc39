/*
 * Adapter over a plain mutable list that callers fill directly; each row inflates the live AI item
 * layout and hands the click callback to its holder.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import app.databinding.GarsatorTextBinding
import app.model.Garsator
import app.analytics.ViewUtils
import mf.GarsatorItemViewHolder

/**
 * One row per Garsator in items, each reporting clicks through onClickGarsator.
 */
class GarsatorLiveAiAdapter(val onClickGarsator: (Int, Garsator) -> Unit) :
    RecyclerView.Adapter<GarsatorItemViewHolder>() {
    override fun onBindViewHolder(holder: GarsatorItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarsatorItemViewHolder {
        val binding = ViewUtils.inflateBinding<GarsatorTextBinding>(
            parent,
            R.layout.viewholder_garsator_live_ai_item
        )
        return GarsatorItemViewHolder(binding, onClickGarsator)
    }

    /**
     * Callers edit this list directly, and the adapter sees changes only after they call a notify
     * method, since nothing here tracks edits.
     */
    val items = mutableListOf<Garsator>()
    override fun getItemCount(): Int = items.size

}
