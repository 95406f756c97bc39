package app.data.mapping

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

/**
 * Shared error handlers of the wish-list requests.
 */
object RepositoryFunctions {

    /** A failed nation look-up of a tapped wish only skips its tracking; the error is printed. */
    @JvmField
    val wishInfoErrorHandler = Consumer<Throwable> { it.printStackTrace() }

    /** A failed server-side "remove_all" still completes, as the local list is already cleared. */
    @JvmField
    val removeAllErrorHandler = Predicate<Throwable> { true }
}
