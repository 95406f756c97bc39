package http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Turns the start tick of the home "finding prices" typing into the typed lengths 1..text.length,
 * one every 2900 ms / text.length, so the whole text is typed in about 2.9 s.
 */
class TextEmitter(private val text: String) : Function<Long, Observable<Long>> {
    override fun apply(tick: Long): Observable<Long> =
        Observable.intervalRange(1, text.length.toLong(), 0, (2900 / text.length).toLong(), TimeUnit.MILLISECONDS)
}
