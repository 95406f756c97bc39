/*
 * Binds one FinderResult row: it sets the data-binding item, loads the thumbnail with an
 * empty-bucket drawable as the placeholder, and rebuilds a flow layout with at most three
 * GarsatorView chips from the result's keytalks. A tap on the root sends the bound item and the
 * current adapter position to the listener passed in.
 */
package app.ui.adapter2

import androidx.core.content.res.ResourcesCompat
import app.databinding.FlowLayoutBaseBinding
import app.model.FinderResult
import app.ui.loading.load
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.GarsatorView
import ui.base.BaseViewHolder
import app.util.ClickHelper

class GarsatorGroupViewHolder(
    private val binding: FlowLayoutBaseBinding,
    private val onClickListener: (FinderResult, Int) -> Unit
) : BaseViewHolder<FlowLayoutBaseBinding, FinderResult>(binding) {

    private val maxVisibleKeytalks = 3

    init {
        ClickHelper.setClickListener(binding.root, 0L) {
            // The item is read from the binding at tap time, so it is whatever the latest bind
            // set, not a value captured when the holder was built.
            onClickListener(binding.item!!, bindingAdapterPosition)
        }
    }

    override fun bind(data: FinderResult) = with(binding) {
        setItem(data)
        executePendingBindings()
        ivThumb.load(
            data.imageHoUrl,
            ResourcesCompat.getDrawable(root.resources, R.drawable.bucket_finder_empty, null)
        )
        // Recycled holders keep the chips from their last item, so clearing first stops old and
        // new chips from piling up.
        flowLayout.removeAllViews()
        val polishedKeytalks = data.keytalks
        // This picks the smaller of the list size and three: five keytalks give 3 chips, two give
        // 2, and an empty list adds none.
        val maxCount = if (polishedKeytalks.size < maxVisibleKeytalks) {
            polishedKeytalks.size
        } else {
            maxVisibleKeytalks
        }
        for (i in 0 until maxCount) {
            val garsatorView = GarsatorView(flowLayout.context)
            garsatorView.setType(GarsatorView.LayoutType.DoubleQuoteFinder)
            garsatorView.setGarsator(polishedKeytalks[i])
            flowLayout.addView(garsatorView)
        }
    }
}
