/*
 * Steps through a block once, like SuspendLambda1, but also gives the base class an explicit
 * coroutine context. The first resume calls the block with this object as its continuation, the
 * next returns the resumed value, and any later one throws.
 */
package app.searchresult.coroutine

import kotlin.coroutines.Continuation

import kotlin.coroutines.CoroutineContext

import app.coroutines.impl.CachedContinuation as ContinuationImpl

class SuspendLambda1WithContext(completion: Continuation<Any?> , context: CoroutineContext, private val block: Function1<Continuation<Any?>, Any?>)
    : ContinuationImpl(completion,context) {
    // 0: block not started, 1: block started and may have suspended, 2: completed
    private var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                // If the first resume carries a failure, it is thrown before the block runs.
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
