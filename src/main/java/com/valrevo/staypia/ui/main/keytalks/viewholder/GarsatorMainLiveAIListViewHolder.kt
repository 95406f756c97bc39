package com.valrevo.staypia.ui.main.keytalks.viewholder

import android.animation.AnimatorSet
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewHolder
import com.valrevo.staypia.ui.main.keytalks.adapter.GarsatorMainLiveAIItemAdapter
import app.databinding.ListHeaderBinding
import divider.dividerBuilder
import extensions.dp
import extensions.setClick
import model.Keytalk

class GarsatorMainLiveAIListViewHolder(
    val binding: ListHeaderBinding,
    val onClickGarsator: (Int, Keytalk) -> Unit,
    val onClickMore: () -> Unit,
    val onClickAbout: () -> Unit
) : BaseViewHolder<List<Keytalk>>(binding) {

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
            tvMore.setClick(0L) { onClickMore() }
            ivAbout.setClick(0L) { onClickAbout() }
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

    override fun bind(data: List<Keytalk>) {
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
