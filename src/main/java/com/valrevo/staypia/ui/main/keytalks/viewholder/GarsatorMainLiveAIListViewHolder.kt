/*
 * Shows a list of Garsator items in a header row that holds a nested list and three icons. The
 * constructor wires the adapter, the click callbacks and a space divider once; bind then replaces
 * the adapter's items and calls refreshLayout, which queues an animation restart and a scroll back
 * to the first item.
 */
package com.valrevo.staypia.ui.main.keytalks.viewholder

import android.animation.AnimatorSet
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewHolder
import adapter.GarsatorLiveAiAdapter
import app.databinding.ListHeaderBinding
import com.fondesa.recyclerviewdivider.dividerBuilder
import extensions.dp
import app.util.ClickHelper
import app.model.Garsator

class GarsatorMainLiveAIListViewHolder(
    val binding: ListHeaderBinding,
    val onClickGarsator: (Int, Garsator) -> Unit,
    val onClickMore: () -> Unit,
    val onClickAbout: () -> Unit
) : BaseViewHolder<ListHeaderBinding, List<Garsator>>(binding) {

    /**
     * Null unless assigned from outside, in which case refreshLayout's animation steps do nothing.
     */
    var animatorSet: AnimatorSet? = null

    init {
        with(binding) {
            with(recyclerView) {
                adapter = GarsatorLiveAiAdapter(onClickGarsator)
                // Vertical scrolling is turned off, so the nested list does not scroll on its own.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically() = false
                }
            }
            ClickHelper.setClickListener(titleView, 0L) { onClickMore() }
            ClickHelper.setClickListener(firstIcon, 0L) { onClickAbout() }
            itemView.context.dividerBuilder().apply {
                asSpace()
                insets(8.dp, 0)
            }.build().let { itemDecor ->
                recyclerView.removeItemDecoration(itemDecor)
                recyclerView.addItemDecoration(itemDecor)
            }
        }
    }

    fun refreshLayout() {
        // The cancel is queued ahead of the start, so the set is stopped before it runs again.
        binding.secondIcon.post { animatorSet?.cancel() }
        binding.thirdIcon.post {
            animatorSet?.start()
        }
        binding.recyclerView.post { binding.recyclerView.setItemViewCacheSize(2) }
        binding.recyclerView.post { binding.recyclerView.scrollToPosition(DEFAULT_POSITION) }
    }

    override fun bind(data: List<Garsator>) {
        with(binding.recyclerView) {
            // The cast holds because the constructor always sets this adapter type.
            with(adapter as GarsatorLiveAiAdapter) {
                items.run {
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
