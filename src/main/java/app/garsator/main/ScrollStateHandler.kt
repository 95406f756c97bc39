/*
 * On the Running tutorial state, smooth-scrolls the main result list to adapter position 6. One
 * second later it passes that same state to the tutorial view model's onScrolled; all other states
 * are ignored.
 */
package app.garsator.main

import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollStateHandler(val fragment: GarsatorMainFragment) : (Any) -> Unit {
    override fun invoke(state: Any) {

        when (state) {
            is RankingAnimationState.Running -> {
                val scroller = LinearSmoothScroller(fragment.requireContext())
                scroller.targetPosition = 6
                val recyclerView = fragment.binding.resultList
                recyclerView.layoutManager?.startSmoothScroll(scroller)
                // The 1000 ms delay is fixed, not tied to the scroll finishing. With no layout
                // manager no scroll starts, yet onScrolled still runs.
                recyclerView.postDelayed(
                    {
                        fragment.tutorialViewModel.onScrolled(state)
                    },
                    1000
                )
            }

            else -> {
                // Do nothing
            }
        }
    }
}
