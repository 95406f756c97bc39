package app.coroutines

/**
 * A coroutine that takes the result of its block (a value or a [Failure]) and returns its new state:
 * [JobStates.PENDING] while children still run, else the final state.
 */
interface CoroutineState {
    fun resumeWith(value: Any?): Any?
}
