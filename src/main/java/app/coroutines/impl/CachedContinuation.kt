package app.coroutines.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineImpl] that runs in a context of its own and keeps the continuation its interceptor
 * gave it, so it is intercepted only once.
 */
abstract class CachedContinuation(
    completion: Continuation<Any?>?,
    private val ownContext: CoroutineContext?
) : CoroutineImpl(completion) {
    var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = ownContext!!
}
