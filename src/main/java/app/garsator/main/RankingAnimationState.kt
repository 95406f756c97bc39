package app.garsator.main

import app.model.Garsator

/**
 * Only RealTimeRankingAnimation carries a Garsator; the other states are singleton objects.
 */
sealed class RankingAnimationState {
    object Reset : RankingAnimationState()
    object Pending : RankingAnimationState()
    object Idle : RankingAnimationState()
    data class RealTimeRankingAnimation(val garsator: Garsator) : RankingAnimationState()
    object Running : RankingAnimationState()
    object Completed : RankingAnimationState()
}
