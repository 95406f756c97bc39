package app.home.tutorial

/**
 * Closed set of states. An exhaustive when over it must handle all six.
 */
sealed class LoadStateType {
    object Idle : LoadStateType()
    object Loading : LoadStateType()
    object Loaded : LoadStateType()
    object Empty : LoadStateType()
    object Failed : LoadStateType()
    object Finished : LoadStateType()
}
