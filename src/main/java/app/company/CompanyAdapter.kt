/*
 * Supplies a RecyclerView with a single row, inflated from the company layout into a
 * CompanyViewHolder. The row gets a click handler with an empty body, set through ClickHelper with
 * a zero argument, and binding puts no data into the row.
 */
package app.company

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.inflateBinding
import app.databinding.PlainViewBinding2
import com.valrevo.staypia.R
import app.util.ClickHelper

class CompanyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = inflateBinding<PlainViewBinding2>(parent, R.layout.viewholder_company)
        return CompanyViewHolder(binding).apply {
            ClickHelper.setClickListener(itemView, 0L) { }
        }
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CompanyViewHolder
    }
}
