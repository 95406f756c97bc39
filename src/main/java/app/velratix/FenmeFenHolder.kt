/*
 * Renders one FenmeFenModule as a flow of clickable GarsatorView chips, at most 21 at first and
 * the rest after More is tapped. bind stores the module in garsatorData, which the More click
 * reads later, so More does nothing before a first bind. Each chip's layout follows its kind, and
 * its click goes to ActionClickListener. The selected-garsator observer uses the item view's
 * context as its lifecycle owner, so that context must be an AppCompatActivity or the cast throws.
 */
package app.velratix

import androidx.appcompat.app.AppCompatActivity
import app.util.ClickHelper
import app.databinding.FlowLayoutBinding
import android.view.View
import app.model.Garsator
import app.model.FenmeFenModule
import listeners.ActionClickListener
import app.observer.ObserverDispatcher
import app.util2.makeGone
import app.util2.makeVisible
import com.valrevo.staypia.ui.finder.FenmeFenViewModel
import com.valrevo.staypia.ui.view.GarsatorView
import ui.base.BaseViewHolder

class FenmeFenHolder(
    val binding: FlowLayoutBinding,
    garsatorViewModel: FenmeFenViewModel,
    val onClickGarsator: (Garsator) -> Unit
) : BaseViewHolder<FlowLayoutBinding, FenmeFenModule>(binding) {

    var garsatorData: FenmeFenModule? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    init {
        ClickHelper.setClickListener(
            binding.tvMore,
            0L,
            // "More" adds the keytalks past the first 21 and hides itself
            View.OnClickListener {
                // Example: with 30 keytalks, bind adds indices 0 to 20 and this adds 21 to 29;
                // with exactly 21 the range is empty.
                garsatorData?.let { addGarsatorViews(it, 21, it.keytalks.size) }
                binding.tvMore.makeGone()
            }
        )

        // Observe the selected garsator
        garsatorViewModel.selectedGarsator.observe(
            itemView.context as AppCompatActivity,
            ObserverDispatcher(this, 9)
        )

    }

    override fun bind(data: FenmeFenModule) {
        this.garsatorData = data
        binding.viewModel = data
        binding.executePendingBindings()

        // At most 21 keytalks are added; tvMore is shown only when that limit is reached
        val totalKeytalks = minOf(data.keytalks.size, 21)

        // Clearing first keeps chips from an earlier bind out of a reused holder.
        binding.flowLayout.removeAllViews()
        addGarsatorViews(data, INITIAL_INDEX, totalKeytalks)

        if (totalKeytalks < 21) {
            binding.tvMore.makeGone()
        } else {
            binding.tvMore.makeVisible()
        }
    }

    fun addGarsatorViews(data: FenmeFenModule, start: Int, last: Int) {
        // last is exclusive, so start equal to last adds nothing.
        for (i in start until last) {
            val garsator = data.keytalks[i]
            // The kind is read from "kf_type", else from "kl_type"
            val kind = if (garsator.value.has("kf_type")) {
                Garsator.GarsatorKind.parse(garsator.value.get("kf_type").asString)
            } else if (garsator.value.has("kl_type")) {
                Garsator.GarsatorKind.parse(garsator.value.get("kl_type").asString)
            } else {
                Garsator.GarsatorKind.UNKNOWN
            }
            // Only META gets the Meta layout; UNKNOWN and every other kind use FinderGray.
            val layoutType = if (kind == Garsator.GarsatorKind.META) {
                GarsatorView.LayoutType.Meta
            } else {
                GarsatorView.LayoutType.FinderGray
            }

            val garsatorView = GarsatorView(binding.root.context).apply {
                setType(layoutType)
                setGarsator(garsator)
                setSelect(garsator.select)
                // The tag garsator_<name> lets a garsator's view be looked up in the flow layout by
                // name.
                tag = "garsator_${garsator.resolveName()}"
                setOnClickListener(ActionClickListener(this@FenmeFenHolder, this, 2))
            }
            binding.flowLayout.addView(garsatorView)
        }
    }
}
