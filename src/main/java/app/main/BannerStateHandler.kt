/*
 * Reacts to each ranking animation state from the main activity: a real-time ranking state is
 * applied after 3000 ms and a completed state after 2000 ms, each posted on a tutorial view of the
 * profile tab, while every state, including ones not matched, is also set on the profile tab
 * binding.
 */
package app.main

import com.valrevo.staypia.ui.main.MainActivity
import app.garsator.main.RankingAnimationState

/**
 * Handler for banner ranking animation states.
 */
class BannerStateHandler(private val activity: MainActivity) : (RankingAnimationState) -> Unit {
    override fun invoke(state: RankingAnimationState) {
        when (state) {
            is RankingAnimationState.RealTimeRankingAnimation -> {
                activity.binding.tabProfile.realTimeRankingTutorialView.postDelayed({ activity.applyRankingState(state) }, 3000)
            }
            is RankingAnimationState.Completed -> {
                activity.binding.tabProfile.scrollUpTutorialView.postDelayed({ activity.applyRankingState(state) }, 2000)
            }
            else -> {}
        }
        // Runs at once for every state, before any posted apply.
        activity.binding.tabProfile.setViewModel(state)
    }
}
