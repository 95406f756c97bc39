package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Reports an exception that no CoroutineExceptionHandler took: it goes to the current thread's
 * uncaught-exception handler.
 */
object ExceptionReporter {
    @JvmStatic
    fun report(context: CoroutineContext, exception: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
