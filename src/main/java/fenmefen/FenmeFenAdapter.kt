/*
 * Shows one row per entry in modules. Each row is an empty container that is filled from
 * viewHolders, a map of FenmeFenHolder instances keyed by adapter position. The count comes from
 * modules, while binding comes from the map, so the caller keeps the two in step. A position
 * missing from the map shows an empty container. Recycling empties a container, and detaching from
 * the RecyclerView drops every stored holder.
 */
package fenmefen

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewUtils
import app.databinding.PlainBindingBase
import app.velratix.GarsatorContainerHolder
import app.velratix.FenmeFenHolder
import app.model.Garsator
import app.model.FenmeFenModule
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.finder.FenmeFenViewModel

class FenmeFenAdapter constructor(
    val garsatorViewModel: FenmeFenViewModel,
    val contextProvider: () -> Context,
    val onItemClick: (Garsator) -> Unit,
) : RecyclerView.Adapter<GarsatorContainerHolder>() {
    val modules = ArrayList<FenmeFenModule>()

    /**
     * The key is the adapter position the holder is shown at. onBindViewHolder looks holders up by
     * that key.
     */
    val viewHolders = mutableMapOf<Int, FenmeFenHolder>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GarsatorContainerHolder {
        val binding =
            ViewUtils.inflateBinding<PlainBindingBase>(
                parent,
                R.layout.viewholder_garsator_finder_container,
            ).let(::GarsatorContainerHolder)
        return binding
    }

    override fun onBindViewHolder(
        holder: GarsatorContainerHolder,
        position: Int,
    ) {
        // Only positions with an entry in viewHolders are bound; any other position leaves the
        // container as it is.
        viewHolders[position]?.let(holder::bind)
    }

    /**
     * Removes the views a previous bind placed inside the container, so a reused container starts
     * empty before its next bind.
     */
    override fun onViewRecycled(holder: GarsatorContainerHolder) {
        (holder.binding.root as ViewGroup).removeAllViews()
    }

    /**
     * The count follows modules, not viewHolders.
     */
    override fun getItemCount(): Int = modules.size

    /**
     * After detaching, every position has no entry, so containers stay empty until the map is
     * filled again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        viewHolders.clear()
    }
}
