package fenmefen

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ViewUtils
import app.databinding.PlainBindingBase
import app.velratix.GarsatorContainerHolder
import app.velratix.FenmeFenHolder
import app.model.Garsator
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.finder.FenmeFenViewModel

class FenmeFenAdapter constructor(
    private val garsatorViewModel: FenmeFenViewModel,
    private val contextProvider: () -> Context,
    private val onItemClick: (Garsator) -> Unit,
) : RecyclerView.Adapter<GarsatorContainerHolder>() {
    private val items = ArrayList<Garsator>()

    private val itemCache = mutableMapOf<Int, FenmeFenHolder>()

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
        // Only positions with an entry in itemCache are bound; any other position leaves the
        // container as it is.
        itemCache[position]?.let(holder::bind)
    }

    /**
     * Removes the container's child views so a reused holder carries nothing over from its last
     * position.
     */
    override fun onViewRecycled(holder: GarsatorContainerHolder) {
        (holder.binding.root as ViewGroup).removeAllViews()
    }

    /**
     * The count follows items, not itemCache.
     */
    override fun getItemCount(): Int = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The cache is dropped once the adapter leaves its RecyclerView.
        itemCache.clear()
    }
}
