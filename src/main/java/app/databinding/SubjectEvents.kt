package app.databinding

import io.reactivex.rxjava3.core.Observer

/**
 * Fires a trigger subject that carries no data: subscribers only care that it emitted.
 */
fun Observer<Any>.postEvent() = onNext(Any())
