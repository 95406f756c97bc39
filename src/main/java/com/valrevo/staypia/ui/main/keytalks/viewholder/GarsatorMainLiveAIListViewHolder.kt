package com.valrevo.staypia.ui.main.keytalks.viewholder

import android.animation.AnimatorSet
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewHolder
import com.valrevo.staypia.ui.main.keytalks.adapter.GarsatorMainLiveAIItemAdapter
import app.databinding.ListHeaderBinding
import divider.dividerBuilder
import extensions.dp
import app.util.ClickHelper
import app.model.Garsator

class GarsatorMainLiveAIListViewHolder(
    val binding: ListHeaderBinding,
    val onClickGarsator: (Int, Garsator) -> Unit,
    val onClickMore: () -> Unit,
    val onClickAbout: () -> Unit
) : BaseViewHolder<List<Garsator>>(binding) {

    var animatorSet: AnimatorSet? = null

    init {
        with(binding) {
            with(rvAiGarsatorList) {
                adapter = GarsatorMainLiveAIItemAdapter(onClickGarsator)
                // The inner list never scrolls vertically by itself.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically() = false
                }
            }
            ClickHelper.setClickListener(tvMore, 0L) { onClickMore() }
            ClickHelper.setClickListener(ivAbout, 0L) { onClickAbout() }
            itemView.context.dividerBuilder().apply {
                enabled = true
                insets(8.dp, 0)
            }.build().let { itemDecor ->
                rvAiGarsatorList.removeItemDecoration(itemDecor)
                rvAiGarsatorList.addItemDecoration(itemDecor)
            }
        }
    }

    fun refreshLayout() {
        // Both actions run after the current layout pass. Cancel is queued first, so a running set
        // restarts from the beginning. Neither does anything while animatorSet is null.
        binding.secondIcon.post { animatorSet?.cancel() }
        binding.thirdIcon.post {
            animatorSet?.start()
        }
        binding.rvAiGarsatorList.post { binding.rvAiGarsatorList.setItemViewCacheSize(2) }
        // Every rebind returns the list to its first item.
        binding.rvAiGarsatorList.post { binding.rvAiGarsatorList.scrollToPosition(DEFAULT_POSITION) }
    }

    override fun bind(data: List<Garsator>) {
        with(binding.rvAiGarsatorList) {
            // This cast relies on the adapter set in init.
            with(adapter as GarsatorMainLiveAIItemAdapter) {
                items.run {
                    // Items are replaced wholesale and the whole list is redrawn. Empty data
                    // leaves the list empty.
                    clear()
                    addAll(data)
                }
                notifyDataSetChanged()
            }
        }
        refreshLayout()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
