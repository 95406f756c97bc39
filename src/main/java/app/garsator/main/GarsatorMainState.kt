package app.garsator.main

/**
 * State of the Keytalks main screen's request: Starting while it runs (the spinner shows), Done when
 * it has ended, Next when the screen moves on to the result. The fragment hides the spinner on both.
 */
sealed class GarsatorMainState {
    object Starting : GarsatorMainState()
    object Done : GarsatorMainState()
    object Next : GarsatorMainState()
}
