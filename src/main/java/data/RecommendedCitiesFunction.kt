package data

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed load of the recommended cities list.
 */
object RecommendedCitiesFunction : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
