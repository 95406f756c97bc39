package app.velratix

import androidx.appcompat.app.AppCompatActivity
import app.util.ClickHelper
import app.databinding.FlowLayoutBinding
import app.json.cache.ClickListener
import app.model.Garsator
import app.model.FenmeFenModule
import app.observer.ObserverDispatcher
import app.util2.AppUtils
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

    /**
     * The cast requires the item view's context to be an AppCompatActivity. The observer follows
     * the activity's lifecycle, not this holder's.
     */
    init {
        ClickHelper.setClickListener(
            binding.tvMore,
            0L,
            ClickListener(this, 3)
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

        addGarsatorViews(data, INITIAL_INDEX, totalKeytalks)

        if (totalKeytalks < 21) {
            AppUtils.makeGone(binding.tvMore)
        } else {
            AppUtils.makeVisible(binding.tvMore)
        }
    }

    /**
     * Adds indices start through last - 1 to flowLayout. last must not exceed keytalks.size, or
     * the list access throws.
     */
    fun addGarsatorViews(data: FenmeFenModule, start: Int, last: Int) {
        for (i in start until last) {
            val garsator = data.keytalks[i]
            // The kind is read from "kf_type", else from "kl_type"
            val kind = if (garsator.value.has("kf_type")) {
                Garsator.GarsatorKind.fromType(garsator.value.get("kf_type").asString)
            } else if (garsator.value.has("kl_type")) {
                Garsator.GarsatorKind.fromType(garsator.value.get("kl_type").asString)
            } else {
                Garsator.GarsatorKind.UNKNOWN
            }
            // Only META gets the Meta layout. Every other kind, including UNKNOWN, gets
            // FinderGray.
            val layoutType = if (kind == Garsator.GarsatorKind.META) {
                GarsatorView.LayoutType.Meta
            } else {
                GarsatorView.LayoutType.FinderGray
            }

            val garsatorView = GarsatorView(binding.root.context).apply {
                type = layoutType
                setGarsator(garsator)
                select = garsator.isSelected
                // The tag garsator_<name> lets a garsator's view be looked up in the flow layout by
                // name.
                tag = "garsator_${garsator.resolveName()}"
                setOnClickListener { onClickGarsator(garsator) }
            }
            binding.flowLayout.addView(garsatorView)
        }
    }
}
