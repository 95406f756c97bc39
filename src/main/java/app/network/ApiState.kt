package app.network

/**
 * The state of one request as a screen shows it: running, failed with its cause, or done.
 */
sealed class ApiState {
    object Loading : ApiState()
    class Failure(val error: Throwable) : ApiState()
    object Success : ApiState()
}
