/*
 * UI states posted as events: idle, or a failure built from a throwable.
 */
package zaldelor

sealed class UiState {

    object Idle : UiState()

    class Failure(throwable: Throwable) : UiState()
}
