package data

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed load of the recommended search content.
 */
object RecommendedSearchFunction : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
