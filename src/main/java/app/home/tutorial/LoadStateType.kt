package app.home.tutorial

/**
 * Closed set of states. An exhaustive when over it must handle every one of them.
 */
sealed class LoadStateType {
    object Idle : LoadStateType()
    object Loading : LoadStateType()
    object Loaded : LoadStateType()
    object Empty : LoadStateType()
    object Failed : LoadStateType()
    object Finished : LoadStateType()

    // Home tutorial and coach-mark steps (HomeTutorialViewModel, MainActivity's coach marks).
    object Started : LoadStateType()
    object Completed : LoadStateType()
    object Dismissed : LoadStateType()
    object Shown : LoadStateType()
    object Done : LoadStateType()
    object FindingPrices : LoadStateType()
    object ShowBubble : LoadStateType()
    object ShowContent : LoadStateType()
    object TouchCoachShown : LoadStateType()
    object SwipeCoachShown : LoadStateType()
    object PromotionAvailable : LoadStateType()
}
