/*
 * Supplies a single header row inflated from its own layout; getItemCount is fixed at 1, so the
 * row is always present.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import app.databinding.TextBinding
import app.analytics.ViewUtils
import mf.FenmeFenSimpleViewHolder

class GarsatorHeaderAdapter() : RecyclerView.Adapter<FenmeFenSimpleViewHolder>() {
    override fun getItemCount(): Int = 1
    /**
     * Nothing is bound, so the row shows only what the inflated layout holds.
     */
    override fun onBindViewHolder(holder: FenmeFenSimpleViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenmeFenSimpleViewHolder {
        val binding = ViewUtils.inflateBinding<TextBinding>(
            parent,
            R.layout.viewholder_garsator_main_header
        )

        return FenmeFenSimpleViewHolder(binding)
    }
}
