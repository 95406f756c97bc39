/*
 * Runs a function that takes a continuation as a one-shot coroutine step, with this object as its
 * continuation. The first resume starts the block, the second returns the resumed value, and a
 * third throws.
 */
package app.searchresult.coroutine

import kotlin.coroutines.Continuation

import app.coroutines.impl.CoroutineImpl as RestrictedContinuationImpl

class SuspendLambda1(completion: Continuation<Any?>, private val block: Function1<Continuation<Any?>, Any?>)
    : RestrictedContinuationImpl(completion) {
    // 0: block not started, 1: block started and may have suspended, 2: completed
    private var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                // A failed first resume rethrows here, before the block starts.
                result.getOrThrow()
                return block(this)
            }
            1 -> {
                state = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
