/*
 * Error that always carries both a message and an underlying cause.
 */
package app.coroutines

class CoroutineInternalError(message: String, cause: Throwable) : Error(message, cause)
