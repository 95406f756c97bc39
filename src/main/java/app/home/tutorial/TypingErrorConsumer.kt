package app.home.tutorial

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure of the home "finding prices" typing stream.
 */
internal object TypingErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
