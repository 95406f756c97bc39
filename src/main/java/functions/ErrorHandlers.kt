/*
 * A single logging factory builds every public consumer, so each differs only by its message; they
 * are @JvmField fields of an object, so Java subscribers read them as static fields and pass them
 * straight to subscribe.
 */
package functions

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumers for Rx subscriptions whose failures are only logged; the screen keeps its
 * current state.
 */
object ErrorHandlers {

    /**
     * Each call makes a new Consumer under the fixed tag "ErrorHandlers"; the throwable goes as
     * Log.e's third argument, so logcat prints its stack trace.
     */
    private fun logging(message: String) = Consumer<Throwable> { Log.e("ErrorHandlers", message, it) }

    @JvmField
    val DEFAULT: Consumer<Throwable> = logging("request failed")

    @JvmField
    val SIGN_IN_ERROR: Consumer<Throwable> = logging("sign-in failed")

    @JvmField
    val NATIONALITIES_ERROR: Consumer<Throwable> = logging("loading nationalities failed")

    @JvmField
    val NATIONALITY_SELECTION_ERROR: Consumer<Throwable> = logging("nationality selection failed")

    @JvmField
    val onWishError: Consumer<Throwable> = logging("wish list update failed")

    @JvmField
    val onFrameError: Consumer<Throwable> = logging("loading animation frame failed")

    @JvmField
    val onTypingError: Consumer<Throwable> = logging("typing animation failed")
}
